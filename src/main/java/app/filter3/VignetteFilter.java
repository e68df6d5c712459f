/*
 * Darkens toward the edges by scaling the colour with a factor that depends on distance from the
 * centre.
 */
package app.filter3;

import app.filter.GlFilter;

//Vignette
public final class VignetteFilter extends GlFilter {
    public VignetteFilter() {
        // The factor is 1 within 0.3 of the centre and falls smoothly toward 0 at 0.75. Corners,
        // about 0.71 away, keep only a few percent of their brightness.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    float v = smoothstep(0.75, 0.3, distance(vTextureCoord, vec2(0.5)));\n"
                + "    gl_FragColor = vec4(c.rgb * v, c.a);\n"
                + "}\n");
        this.filterName = "Vignette";
    }
}
