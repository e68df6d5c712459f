/*
 * Negative image: each colour channel is replaced by one minus itself, and alpha is kept.
 */
package app.filter3;

import app.filter.GlFilter;

//Invert
public final class InvertFilter extends GlFilter {
    public InvertFilter() {
        // A pixel of (0.2, 0.5, 0.9) becomes (0.8, 0.5, 0.1).
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(1.0 - c.rgb, c.a);\n"
                + "}\n");
        this.filterName = "Invert";
    }
}
