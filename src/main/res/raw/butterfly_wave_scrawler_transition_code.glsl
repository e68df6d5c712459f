// A butterfly wave distortion while cross-fading.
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
  vec2 o = vec2(sin(uv.y * 20.0), cos(uv.x * 20.0)) * 0.03 * s;
  return mix(getFromColor(uv + o), getToColor(uv + o), progress);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
