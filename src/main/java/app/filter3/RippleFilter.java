/*
 * Circular ripples: each pixel samples a point pushed along its direction from the centre by a
 * sine of its distance, and the sine's phase travels outward as time grows.
 */
package app.filter3;

import app.filter.GlFilter;

//Ripple
public final class RippleFilter extends GlFilter {
    public RippleFilter() {
        // The push is at most 0.01. max(r, 0.001) keeps the division finite at the exact centre,
        // where d is zero.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec2 d = vTextureCoord - 0.5;\n"
                + "    float r = length(d);\n"
                + "    vec2 uv = vTextureCoord + d / max(r, 0.001) * sin(r * 40.0 - time * 6.2832) * 0.01;\n"
                + "    gl_FragColor = texture2D(sTexture, uv);\n"
                + "}\n");
        this.filterName = "Ripple";
    }
}
