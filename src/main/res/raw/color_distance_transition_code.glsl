// Pixels switch where the two images differ least first.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec4 a = getFromColor(uv);
  vec4 b = getToColor(uv);
  float d = distance(a.rgb, b.rgb) / 1.7320508;
  return mix(a, b, smoothstep(d - 0.1, d + 0.1, progress * 1.2 - 0.1));
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
