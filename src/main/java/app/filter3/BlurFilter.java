/*
 * Box blur: each output pixel is the plain mean of a 5 by 5 grid of samples around it, spaced
 * 0.004 texture units apart.
 */
package app.filter3;

import app.filter.GlFilter;

//Blur
public final class BlurFilter extends GlFilter {
    public BlurFilter() {
        // The offsets run from -2 to 2 on each axis, so 25 samples are summed, and the divisor
        // must stay 25 if the loop bounds change.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 sum = vec4(0.0);\n"
                + "    for (int x = -2; x <= 2; x++) {\n"
                + "        for (int y = -2; y <= 2; y++) {\n"
                + "            sum += texture2D(sTexture, vTextureCoord + vec2(float(x), float(y)) * 0.004);\n"
                + "        }\n"
                + "    }\n"
                + "    gl_FragColor = sum / 25.0;\n"
                + "}\n");
        this.filterName = "Blur";
    }
}
