// Blocks glitch with shifted colour channels while switching.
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
  vec2 b = floor(uv * 16.0);
  float r = fract(sin(dot(b, vec2(12.9898, 78.233))) * 43758.5453);
  vec2 o = vec2(r - 0.5, 0.0) * 0.1 * s;
  vec4 c = mix(getFromColor(uv + o), getToColor(uv + o), progress);
  vec4 d = mix(getFromColor(uv - o), getToColor(uv - o), progress);
  return vec4(c.r, d.g, c.b, 1.0);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
