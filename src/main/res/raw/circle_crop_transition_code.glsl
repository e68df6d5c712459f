// Circle crop through black.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec2 d = (uv - 0.5) * vec2(ratio, 1.0);
  float r = abs(progress - 0.5) * 2.0 * 0.5 * sqrt(ratio * ratio + 1.0);
  if (length(d) > r) return vec4(0.0, 0.0, 0.0, 1.0);
  return progress < 0.5 ? getFromColor(uv) : getToColor(uv);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
