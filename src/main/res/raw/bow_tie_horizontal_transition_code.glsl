// Two triangles close from the left and right.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D uFrom;
uniform sampler2D uTo;
uniform float progress;
uniform float ratio;

vec4 getFromColor(vec2 uv) { return texture2D(uFrom, vec2(uv.x, 1.0 - uv.y)); }
vec4 getToColor(vec2 uv) { return texture2D(uTo, vec2(uv.x, 1.0 - uv.y)); }

vec4 transition(vec2 uv) {
  float d = abs(uv.y - 0.5);
  float edge = progress * 0.5;
  return (uv.x < edge - d + progress * 0.5 || uv.x > 1.0 - edge + d - progress * 0.5) ? getToColor(uv) : getFromColor(uv);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
