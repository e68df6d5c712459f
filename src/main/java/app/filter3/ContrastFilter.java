/*
 * Raises contrast by stretching every channel away from mid grey by a factor of 1.6.
 */
package app.filter3;

import app.filter.GlFilter;

//Contrast
public final class ContrastFilter extends GlFilter {
    public ContrastFilter() {
        // A channel of 0.75 becomes 0.25 * 1.6 + 0.5 = 0.9, and 0.25 becomes 0.1. Results past 0
        // or 1 are not limited here.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4((c.rgb - 0.5) * 1.6 + 0.5, c.a);\n"
                + "}\n");
        this.filterName = "Contrast";
    }
}
