// Video effect "tv show" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec2 uv = vTextureCoord;
  uv.x += (rand(vec2(floor(uv.y * 200.0), time)) - 0.5) * 0.01;
  vec4 c = texture2D(sTexture, uv);
  gl_FragColor = vec4(c.rgb * (0.85 + 0.15 * sin(uv.y * 800.0)), c.a);
}
