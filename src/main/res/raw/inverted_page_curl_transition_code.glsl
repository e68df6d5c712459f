// A page turn from the right with a shadowed fold.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float edge = 1.0 - progress;
  if (uv.x < edge) return getFromColor(uv);
  vec4 c = getToColor(uv);
  float shade = smoothstep(edge, edge + 0.1, uv.x);
  return vec4(c.rgb * (0.6 + 0.4 * shade), 1.0);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
