// The next image grows inside a heart shape.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  vec2 o = (uv - vec2(0.5, 0.4)) / max(progress * 1.6, 0.0001);
  o.y = -o.y;
  float t = o.y - sqrt(abs(o.x)) * 0.6;
  float h = o.x * o.x + t * t;
  return h < 0.25 ? getToColor(uv) : getFromColor(uv);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
