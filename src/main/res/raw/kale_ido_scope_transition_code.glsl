// A kaleidoscope mirror pattern while cross-fading.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float s = sin(progress * 3.14159265);
  vec2 m = abs(fract(uv * (1.0 + s * 2.0)) * 2.0 - 1.0);
  vec2 p = mix(uv, m, s);
  return mix(getFromColor(p), getToColor(p), progress);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
