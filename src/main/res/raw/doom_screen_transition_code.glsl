// Columns of the current image melt down at different speeds.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float col = floor(uv.x * 30.0);
  float r = fract(sin(col * 12.9898) * 43758.5453);
  float y = progress * (1.0 + r);
  vec2 p = uv + vec2(0.0, y);
  return p.y < 1.0 ? getFromColor(p) : getToColor(uv);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
