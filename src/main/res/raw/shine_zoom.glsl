// Zoom through a bright flash.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec2 z = (uv - 0.5) * (1.0 - progress * 0.3) + 0.5;
  vec4 c = mix(getFromColor(z), getToColor(uv), progress);
  float flash = 1.0 - abs(progress - 0.5) * 2.0;
  return vec4(mix(c.rgb, vec3(1.0), flash * 0.6), 1.0);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
