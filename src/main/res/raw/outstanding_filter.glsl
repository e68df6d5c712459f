// Video effect "outstanding" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  float p = fract(time);
  vec4 c = texture2D(sTexture, vTextureCoord);
  vec4 ghost = texture2D(sTexture, (vTextureCoord - 0.5) / (1.0 + p * 0.5) + 0.5);
  gl_FragColor = mix(c, ghost, 0.4 * (1.0 - p));
}
