// The current image splits into two halves that shrink away.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float s = 1.0 - progress;
  vec2 p = vec2(fract(uv.x * 2.0), uv.y);
  vec2 q = (p - 0.5) / max(s, 0.0001) + 0.5;
  if (q.x < 0.0 || q.x > 1.0 || q.y < 0.0 || q.y > 1.0) return getToColor(uv);
  return getFromColor(q);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
