// A water drop ring spreads onto the next image.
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
  if (l > progress) return getFromColor(uv);
  vec2 o = d * sin(l * 30.0 - progress * 30.0) * 0.05;
  return mix(getFromColor(uv + o), getToColor(uv), progress);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
