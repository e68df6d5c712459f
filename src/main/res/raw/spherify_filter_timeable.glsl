// Video effect "spherify" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec2 d = vTextureCoord - 0.5;
  float r = length(d);
  vec2 uv = 0.5 + d * (1.0 - 0.3 * sin(time * 3.1416) * (0.5 - r));
  gl_FragColor = texture2D(sTexture, uv);
}
