/*
 * Copies the input texture unchanged: it shares the timed base class but alters nothing.
 */
package app.filter3;

import app.filter.GlFilter;

//Pass Through
public final class PassThroughFilter extends GlFilter {
    public PassThroughFilter() {
        // The shader reads only the texture, so the time set on each draw by the base class does
        // not change the output.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                + "}\n");
        this.filterName = "Pass Through";
    }
}
