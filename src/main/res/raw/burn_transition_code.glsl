// Burns through to the next image with a bright edge.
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
  float lum = dot(a.rgb, vec3(0.299, 0.587, 0.114));
  float e = progress * 1.2 - lum * 0.2;
  if (e > 0.9) return getToColor(uv);
  return mix(a, vec4(1.0, 0.5, 0.0, 1.0), smoothstep(0.7, 0.9, e));
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
