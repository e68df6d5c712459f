/*
 * Grey relief image: each pixel shows 0.5 plus twice the grey-level difference between two samples
 * taken diagonally just before and just after it.
 */
package app.filter3;

import app.filter.GlFilter;

//Emboss
public final class EmbossFilter extends GlFilter {
    public EmbossFilter() {
        // Flat areas give a zero difference and stay at 0.5 grey. A weighted difference of 0.1
        // gives 0.7.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    vec4 d = texture2D(sTexture, vTextureCoord - 0.003) - texture2D(sTexture, vTextureCoord + 0.003);\n"
                + "    gl_FragColor = vec4(vec3(0.5 + dot(d.rgb, vec3(0.299, 0.587, 0.114)) * 2.0), c.a);\n"
                + "}\n");
        this.filterName = "Emboss";
    }
}
