// Tiles snap across through a coarse mosaic.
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
  float n = mix(200.0, 10.0, s);
  vec2 p = (floor(uv * n) + 0.5) / n;
  return progress < 0.5 ? getFromColor(p) : getToColor(p);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
