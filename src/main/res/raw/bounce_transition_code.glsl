// The current image drops down and bounces out over the next.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float y = progress + abs(sin(progress * 9.4247779)) * (1.0 - progress) * 0.2;
  vec2 p = uv + vec2(0.0, y);
  return p.y < 1.0 ? getFromColor(p) : getToColor(uv);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
