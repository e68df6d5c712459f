// Video effect "pink glitch" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  float band = floor(vTextureCoord.y * 20.0);
  float shift = (rand(vec2(band, floor(time * 12.0))) - 0.5) * 0.06 * step(0.7, rand(vec2(time, band)));
  vec2 uv = vTextureCoord + vec2(shift, 0.0);
  gl_FragColor = vec4(texture2D(sTexture, uv + vec2(0.01, 0.0)).r, texture2D(sTexture, uv).g, texture2D(sTexture, uv - vec2(0.01, 0.0)).b, 1.0);
}
