// A film burn: the frame flares to a warm white, then the next image.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float f = 1.0 - abs(progress - 0.5) * 2.0;
  vec4 c = progress < 0.5 ? getFromColor(uv) : getToColor(uv);
  return vec4(mix(c.rgb, vec3(1.0, 0.8, 0.6), f * (0.5 + 0.5 * uv.x)), 1.0);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
