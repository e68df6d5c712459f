// Pixels drift along the colour difference while cross-fading.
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
  vec2 o = (b.rg - a.rg) * 0.1;
  return mix(getFromColor(uv + o * progress), getToColor(uv - o * (1.0 - progress)), progress);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
