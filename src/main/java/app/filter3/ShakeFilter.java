/*
 * Zoom pulse with jitter: the image is magnified by up to 10 percent in time with a sine and
 * offset by small, fast wobbles on both axes.
 */
package app.filter3;

import app.filter.GlFilter;

//Shake
public final class ShakeFilter extends GlFilter {
    public ShakeFilter() {
        // Dividing the centred coordinate by an s above 1 zooms in. The x and y wobbles use
        // different rates, 31 and 23, and move at most 0.01.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    float s = 1.0 + 0.1 * abs(sin(time * 6.2832));\n"
                + "    vec2 uv = (vTextureCoord - 0.5) / s + 0.5 + vec2(sin(time * 31.0), cos(time * 23.0)) * 0.01;\n"
                + "    gl_FragColor = texture2D(sTexture, uv);\n"
                + "}\n");
        this.filterName = "Shake";
    }
}
