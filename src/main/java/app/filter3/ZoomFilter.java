/*
 * Pulsing zoom around the image centre, driven by a sine of time.
 */
package app.filter3;

import app.filter.GlFilter;

//Zoom
public final class ZoomFilter extends GlFilter {
    public ZoomFilter() {
        // The scale runs between 0.8 and 1.2 over 2.0 of time. At time 0.5 it is 1.2 and the image
        // is magnified; below 1 the image shrinks and samples fall beyond its edges.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    float s = 1.0 + 0.2 * sin(time * 3.1416);\n"
                + "    gl_FragColor = texture2D(sTexture, (vTextureCoord - 0.5) / s + 0.5);\n"
                + "}\n");
        this.filterName = "Zoom";
    }
}
