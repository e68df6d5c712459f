// The current image swirls into the next.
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
  float a = (1.0 - smoothstep(0.0, 0.5, l)) * sin(progress * 3.14159265) * 6.0;
  vec2 r = vec2(cos(a) * d.x - sin(a) * d.y, sin(a) * d.x + cos(a) * d.y) + 0.5;
  return mix(getFromColor(r), getToColor(r), progress);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
