// Video effect "vapor wave" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec2 uv = vTextureCoord;
  uv.x += sin(uv.y * 20.0 + time * 6.2832) * 0.02;
  gl_FragColor = texture2D(sTexture, uv);
}
