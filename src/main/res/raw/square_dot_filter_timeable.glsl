// Video effect "square dot" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  float size = 0.03;
  vec2 cell = (floor(vTextureCoord / size) + 0.5) * size;
  vec4 c = texture2D(sTexture, vTextureCoord);
  float on = step(0.5, rand(cell + floor(time * 8.0)));
  gl_FragColor = vec4(c.rgb * (1.0 - on * step(distance(vTextureCoord, cell), size * 0.3)), c.a);
}
