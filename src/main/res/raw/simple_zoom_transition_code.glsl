// Zooms into the current image, then fades to the next.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec2 z = (uv - 0.5) * (1.0 - progress * 0.5) + 0.5;
  return mix(getFromColor(z), getToColor(uv), smoothstep(0.4, 1.0, progress));
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
