// A flat cube turn: the current face narrows as the next widens.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  if (uv.x < 1.0 - progress) return getFromColor(vec2(uv.x / max(1.0 - progress, 0.0001), uv.y));
  return getToColor(vec2((uv.x - (1.0 - progress)) / max(progress, 0.0001), uv.y));
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
