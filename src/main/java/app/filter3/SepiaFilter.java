/*
 * Sepia tone: each output channel is a fixed weighted sum of the input red, green and blue, and
 * alpha is kept.
 */
package app.filter3;

import app.filter.GlFilter;

//Sepia
public final class SepiaFilter extends GlFilter {
    public SepiaFilter() {
        // The red and green weights add up to more than 1, so a white pixel becomes about (1.35,
        // 1.20, 0.94). Channels above 1 are not limited here.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(dot(c.rgb, vec3(0.393, 0.769, 0.189)), dot(c.rgb, vec3(0.349, 0.686, 0.168)), dot(c.rgb, vec3(0.272, 0.534, 0.131)), c.a);\n"
                + "}\n");
        this.filterName = "Sepia";
    }
}
