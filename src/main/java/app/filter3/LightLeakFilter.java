/*
 * Adds an orange glow centred at height 0.2. Its horizontal position is the fractional part of
 * time, so it sweeps across and jumps back every 1.0 of time.
 */
package app.filter3;

import app.filter.GlFilter;

//Light Leak
public final class LightLeakFilter extends GlFilter {
    public LightLeakFilter() {
        // The glow is strongest at its centre and gone at distance 0.6. At full strength it adds
        // 0.6, 0.3 and 0.12 to red, green and blue.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    float leak = smoothstep(0.6, 0.0, distance(vTextureCoord, vec2(fract(time), 0.2)));\n"
                + "    gl_FragColor = vec4(c.rgb + vec3(1.0, 0.5, 0.2) * leak * 0.6, c.a);\n"
                + "}\n");
        this.filterName = "Light Leak";
    }
}
