// Video effect "split color" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  float o = 0.02 * sin(time * 6.2832);
  vec4 c = texture2D(sTexture, vTextureCoord);
  gl_FragColor = vec4(texture2D(sTexture, vTextureCoord + vec2(o, 0.0)).r, c.g, texture2D(sTexture, vTextureCoord - vec2(o, 0.0)).b, c.a);
}
