// Video effect "gradient" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec4 c = texture2D(sTexture, vTextureCoord);
  vec3 g = 0.5 + 0.5 * cos(time * 6.2832 + vTextureCoord.xyx + vec3(0.0, 2.0, 4.0));
  gl_FragColor = vec4(mix(c.rgb, c.rgb * g, 0.5), c.a);
}
