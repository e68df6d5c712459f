// A wavy burn edge sweeps across.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float e = uv.x + sin(uv.y * 20.0) * 0.05;
  float m = progress * 1.2 - 0.1;
  if (e < m - 0.05) return getToColor(uv);
  if (e < m) return vec4(1.0, 0.4, 0.0, 1.0);
  return getFromColor(uv);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
