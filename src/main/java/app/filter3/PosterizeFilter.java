/*
 * Reduces each colour channel to a few flat levels, giving bands of colour.
 */
package app.filter3;

import app.filter.GlFilter;

//Posterize
public final class PosterizeFilter extends GlFilter {
    public PosterizeFilter() {
        // Channels below 1 map to 0, 0.25, 0.5, 0.75 or 1. For example, 0.6 gives floor(3.0) / 4 =
        // 0.75.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(floor(c.rgb * 5.0) / 4.0, c.a);\n"
                + "}\n");
        this.filterName = "Posterize";
    }
}
