// Both images slide to the left together.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec2 p = uv + vec2(progress, 0.0);
  return p.x < 1.0 ? getFromColor(p) : getToColor(p - vec2(1.0, 0.0));
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
