// Video effect "rain screen" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec2 uv = vTextureCoord;
  float drop = step(0.985, rand(vec2(floor(uv.x * 80.0), floor(uv.y * 30.0 + time * 30.0))));
  gl_FragColor = texture2D(sTexture, uv + vec2(0.0, drop * 0.02)) + drop * 0.2;
}
