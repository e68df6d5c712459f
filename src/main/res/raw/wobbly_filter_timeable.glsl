// Video effect "wobbly" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec2 uv = vTextureCoord;
  uv += 0.02 * vec2(sin(uv.y * 10.0 + time * 6.2832), cos(uv.x * 10.0 + time * 6.2832));
  gl_FragColor = texture2D(sTexture, uv);
}
