/*
 * Black-and-white halftone: the image is cut into square cells 0.02 wide, and each cell draws a
 * black dot whose radius grows as the cell centre gets darker.
 */
package app.filter3;

import app.filter.GlFilter;

//Halftone
public final class HalftoneFilter extends GlFilter {
    public HalftoneFilter() {
        // The dot radius, as a fraction of the cell size, is 0.5 * sqrt(1 - l) + 0.05. Black
        // centres give 0.55, so neighbouring dots touch, and white centres give 0.05.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    float size = 0.02;\n"
                + "    vec2 cell = (floor(vTextureCoord / size) + 0.5) * size;\n"
                + "    vec4 c = texture2D(sTexture, cell);\n"
                + "    float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
                + "    float dotOn = step(distance(vTextureCoord, cell) / size, 0.5 * sqrt(1.0 - l) + 0.05);\n"
                + "    gl_FragColor = vec4(vec3(1.0 - dotOn), c.a);\n"
                + "}\n");
        this.filterName = "Halftone";
    }
}
