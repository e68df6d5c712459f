// Ripples spread from the centre while cross-fading.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec2 d = uv - 0.5;
  float l = length(d);
  vec2 o = d / max(l, 0.0001) * sin(l * 60.0 - progress * 20.0) * 0.02 * sin(progress * 3.14159265);
  return mix(getFromColor(uv + o), getToColor(uv + o), progress);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
