// Video effect "scanner" (preview and export filter), animated by time in 0..1.
precision mediump float;
varying highp vec2 vTextureCoord;
uniform lowp sampler2D sTexture;
uniform float time;

float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }

void main() {
  vec4 c = texture2D(sTexture, vTextureCoord);
  float line = 1.0 - smoothstep(0.0, 0.02, abs(vTextureCoord.y - fract(time)));
  gl_FragColor = vec4(c.rgb + vec3(0.2, 1.0, 0.4) * line * 0.6, c.a);
}
