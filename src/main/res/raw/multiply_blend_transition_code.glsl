// Multiplies the two images in the middle of a cross-fade.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec4 a = getFromColor(uv);
  vec4 b = getToColor(uv);
  vec4 m = a * b;
  return progress < 0.5 ? mix(a, m, progress * 2.0) : mix(m, b, progress * 2.0 - 1.0);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
