// Video effect "edge glow" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec4 c = texture2D(sTexture, vTextureCoord);
  vec4 d = texture2D(sTexture, vTextureCoord + 0.003) - texture2D(sTexture, vTextureCoord - 0.003);
  float edge = length(d.rgb) * 4.0;
  gl_FragColor = vec4(c.rgb * 0.6 + edge * (0.5 + 0.5 * vec3(sin(time * 6.2832), sin(time * 6.2832 + 2.0), sin(time * 6.2832 + 4.0))), c.a);
}
