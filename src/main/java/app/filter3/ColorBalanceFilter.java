/*
 * Warms the image: red gains 10 percent, and blue is cut to 90 percent plus a term that swings by
 * 0.05 with time.
 */
package app.filter3;

import app.filter.GlFilter;

//Color Balance
public final class ColorBalanceFilter extends GlFilter {
    public ColorBalanceFilter() {
        // At time 0.25 the sine is 1, so blue becomes 0.9b + 0.05. One full swing takes 1.0 of
        // time.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(c.r * 1.1, c.g, c.b * 0.9 + 0.05 * sin(time * 6.2832), c.a);\n"
                + "}\n");
        this.filterName = "Color Balance";
    }
}
