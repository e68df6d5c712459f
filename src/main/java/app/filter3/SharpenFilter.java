/*
 * Sharpens each pixel using its four neighbours 0.002 away: the result is five times the centre
 * minus the neighbours' sum.
 */
package app.filter3;

import app.filter.GlFilter;

//Sharpen
public final class SharpenFilter extends GlFilter {
    public SharpenFilter() {
        // Flat areas stay unchanged, since 5c - 4c = c. A centre of 0.6 among neighbours of 0.5
        // becomes 3.0 - 2.0 = 1.0, exaggerating the edge.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    vec4 n = texture2D(sTexture, vTextureCoord + vec2(0.002, 0.0)) + texture2D(sTexture, vTextureCoord - vec2(0.002, 0.0))\n"
                + "        + texture2D(sTexture, vTextureCoord + vec2(0.0, 0.002)) + texture2D(sTexture, vTextureCoord - vec2(0.0, 0.002));\n"
                + "    gl_FragColor = vec4(c.rgb * 5.0 - n.rgb, c.a);\n"
                + "}\n");
        this.filterName = "Sharpen";
    }
}
