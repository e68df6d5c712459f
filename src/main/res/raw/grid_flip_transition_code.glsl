// Grid cells flip to the next image one after another.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec2 c = floor(uv * 4.0);
  float r = fract(sin(dot(c, vec2(12.9898, 78.233))) * 43758.5453) * 0.5;
  float t = clamp((progress - r) * 2.0, 0.0, 1.0);
  vec2 f = fract(uv * 4.0);
  float w = abs(1.0 - t * 2.0);
  if (abs(f.x - 0.5) > w * 0.5) return vec4(0.0, 0.0, 0.0, 1.0);
  return t < 0.5 ? getFromColor(uv) : getToColor(uv);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
