// Pixelates the current image, then un-pixelates the next.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float s = 1.0 - abs(progress - 0.5) * 2.0;
  float n = mix(400.0, 20.0, s);
  vec2 p = (floor(uv * n) + 0.5) / n;
  return mix(getFromColor(p), getToColor(p), progress);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
