// Fades to black, then from black to the next image.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec4 black = vec4(0.0, 0.0, 0.0, 1.0);
  return progress < 0.5 ? mix(getFromColor(uv), black, progress * 2.0) : mix(black, getToColor(uv), progress * 2.0 - 1.0);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
