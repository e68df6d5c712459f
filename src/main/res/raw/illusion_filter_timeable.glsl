// Video effect "illusion" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec4 c = texture2D(sTexture, vTextureCoord);
  vec4 echo = texture2D(sTexture, vTextureCoord + vec2(0.03 * sin(time * 6.2832), 0.0));
  gl_FragColor = mix(c, echo, 0.5);
}
