// Rows blow away to the right with random delays.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float r = fract(sin(uv.y * 78.233) * 43758.5453) * 0.2;
  float m = smoothstep(0.0, -0.2, uv.x * 0.8 + r - progress * 1.2);
  return mix(getFromColor(uv), getToColor(uv), m);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
