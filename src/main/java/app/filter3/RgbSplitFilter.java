/*
 * Splits colour channels: red is read from a point shifted right and blue from a point shifted
 * left by the same amount, while green and alpha stay in place.
 */
package app.filter3;

import app.filter.GlFilter;

//RGB Split
public final class RgbSplitFilter extends GlFilter {
    public RgbSplitFilter() {
        // The shift swings between -0.01 and 0.01 once per 1.0 of time. At time 0.25 red comes
        // from x + 0.01, and at 0.75 from x - 0.01.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    float o = 0.01 * sin(time * 6.2832);\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(texture2D(sTexture, vTextureCoord + vec2(o, 0.0)).r, c.g, texture2D(sTexture, vTextureCoord - vec2(o, 0.0)).b, c.a);\n"
                + "}\n");
        this.filterName = "RGB Split";
    }
}
