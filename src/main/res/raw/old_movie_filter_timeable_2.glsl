// Video effect "old movie 2" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec4 c = texture2D(sTexture, vTextureCoord);
  float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));
  float flicker = 0.9 + 0.1 * rand(vec2(floor(time * 24.0), 0.0));
  float v = smoothstep(0.8, 0.3, distance(vTextureCoord, vec2(0.5)));
  gl_FragColor = vec4(vec3(l) * vec3(1.0, 0.9, 0.75) * flicker * v, c.a);
}
