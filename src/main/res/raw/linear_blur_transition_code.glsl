// Blurs horizontally while cross-fading.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float s = sin(progress * 3.14159265) * 0.02;
  vec4 c = vec4(0.0);
  for (int i = -4; i <= 4; i++) {
    vec2 p = uv + vec2(float(i) * s, 0.0);
    c += mix(getFromColor(p), getToColor(p), progress);
  }
  return c / 9.0;
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
