// Diagonal wipe with a soft edge.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float d = (uv.x + uv.y) * 0.5;
  return mix(getFromColor(uv), getToColor(uv), smoothstep(d - 0.1, d + 0.1, progress * 1.2 - 0.1));
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
