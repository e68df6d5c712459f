/*
 * Pixelates with a block size that pulses with time: every pixel takes the colour at the centre of
 * its square block.
 */
package app.filter3;

import app.filter.GlFilter;

//Pixelate
public final class PixelateFilter extends GlFilter {
    public PixelateFilter() {
        // The block size runs from 0.01 at whole values of time to 0.03 at halves. At size 0.02, a
        // pixel at x 0.047 samples x 0.05.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    float size = 0.01 + 0.02 * abs(sin(time * 3.1416));\n"
                + "    gl_FragColor = texture2D(sTexture, (floor(vTextureCoord / size) + 0.5) * size);\n"
                + "}\n");
        this.filterName = "Pixelate";
    }
}
