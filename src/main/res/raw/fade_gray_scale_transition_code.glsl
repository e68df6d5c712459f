// Fades through a grey-scale version of both images.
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
  vec4 b = getToColor(uv);
  vec4 ga = vec4(vec3(dot(a.rgb, vec3(0.299, 0.587, 0.114))), 1.0);
  vec4 gb = vec4(vec3(dot(b.rgb, vec3(0.299, 0.587, 0.114))), 1.0);
  return progress < 0.5 ? mix(a, ga, progress * 2.0) : mix(gb, b, progress * 2.0 - 1.0);
}

void main() {
  gl_FragColor = transition(vTexCoord);
}
