/*
 * Turns the image into pure black and white by its weighted grey level, and alpha is kept.
 */
package app.filter3;

import app.filter.GlFilter;

//Threshold
public final class ThresholdFilter extends GlFilter {
    public ThresholdFilter() {
        // step returns 1 when the grey level is at least 0.5. A pixel of (0.6, 0.5, 0.2) has a
        // level of about 0.496 and becomes black.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(vec3(step(0.5, dot(c.rgb, vec3(0.299, 0.587, 0.114)))), c.a);\n"
                + "}\n");
        this.filterName = "Threshold";
    }
}
