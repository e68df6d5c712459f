/*
 * Scales red, green and blue by sine waves a third of a cycle apart, so the tint cycles through
 * hues as time advances.
 */
package app.filter3;

import app.filter.GlFilter;

//Color Drift
public final class ColorDriftFilter extends GlFilter {
    public ColorDriftFilter() {
        // Each factor stays between 0.7 and 1.0. At time 0 red is 0.85, green about 0.98 and blue
        // about 0.72.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    float a = time * 6.2832;\n"
                + "    gl_FragColor = vec4(c.rgb * (0.85 + 0.15 * vec3(sin(a), sin(a + 2.094), sin(a + 4.188))), c.a);\n"
                + "}\n");
        this.filterName = "Color Drift";
    }
}
