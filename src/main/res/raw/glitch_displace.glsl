// Glitchy horizontal displacement while switching images.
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
  float r = fract(sin(floor(uv.y * 40.0) * 78.233 + floor(progress * 10.0)) * 43758.5453);
  vec2 p = uv + vec2((r - 0.5) * 0.2 * s, 0.0);
  return progress < 0.5 ? getFromColor(p) : getToColor(p);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
