// Video effect "spot light" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec4 c = texture2D(sTexture, vTextureCoord);
  vec2 center = vec2(0.5 + 0.3 * sin(time * 6.2832), 0.5 + 0.3 * cos(time * 6.2832));
  gl_FragColor = vec4(c.rgb * (0.3 + smoothstep(0.4, 0.1, distance(vTextureCoord, center))), c.a);
}
