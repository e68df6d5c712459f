// The current image turns and shrinks while fading into the next.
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
  float a = progress * 6.2831853;
  float s = 1.0 - progress * 0.8;
  vec2 r = vec2(cos(a) * d.x - sin(a) * d.y, sin(a) * d.x + cos(a) * d.y) / s + 0.5;
  vec4 f = (r.x < 0.0 || r.x > 1.0 || r.y < 0.0 || r.y > 1.0) ? vec4(0.0, 0.0, 0.0, 1.0) : getFromColor(r);
  return mix(f, getToColor(uv), progress);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
