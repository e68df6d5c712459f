// A leaf shape grows from the centre onto the next image.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec2 d = (uv - vec2(0.5, 0.4)) / max(progress, 0.0001);
  float a = atan(d.x, d.y);
  float r = (1.0 + sin(a)) * (1.0 + 0.9 * cos(8.0 * a)) * (1.0 + 0.1 * cos(24.0 * a)) * 0.1;
  return length(d) < r ? getToColor(uv) : getFromColor(uv);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
