// Video effect "camp fire" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec4 c = texture2D(sTexture, vTextureCoord);
  float heat = (1.0 - vTextureCoord.y) * (0.6 + 0.4 * rand(vec2(floor(vTextureCoord.x * 40.0), floor(time * 12.0))));
  gl_FragColor = vec4(c.rgb + vec3(0.6, 0.25, 0.0) * heat * 0.5, c.a);
}
