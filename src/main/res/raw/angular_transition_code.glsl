// An angular sweep starting at the top.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec2 d = uv - 0.5;
  float a = fract((atan(d.x, d.y) + 3.14159265) / 6.2831853 + 0.5);
  return a < progress ? getToColor(uv) : getFromColor(uv);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
