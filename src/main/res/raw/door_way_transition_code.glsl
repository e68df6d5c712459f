// The current image opens like two doors.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float half_w = progress * 0.5;
  if (uv.x < 0.5 - half_w) return getFromColor(vec2(uv.x + half_w, uv.y));
  if (uv.x > 0.5 + half_w) return getFromColor(vec2(uv.x - half_w, uv.y));
  return getToColor(uv);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
