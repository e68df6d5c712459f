// The images swap places sideways.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  return progress < 0.5 ? getFromColor(uv + vec2(progress, 0.0)) : getToColor(uv - vec2(1.0 - progress, 0.0));
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
