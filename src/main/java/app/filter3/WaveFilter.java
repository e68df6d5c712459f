/*
 * Horizontal wave distortion: each row is shifted sideways by a sine of its height, and the wave
 * moves one full cycle per 1.0 of time.
 */
package app.filter3;

import app.filter.GlFilter;

//Wave
public final class WaveFilter extends GlFilter {
    public WaveFilter() {
        // The shift is at most 0.02, and the sine repeats about every 0.31 in y, so roughly three
        // waves fit the height.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec2 uv = vTextureCoord;\n"
                + "    uv.x += sin(uv.y * 20.0 + time * 6.2832) * 0.02;\n"
                + "    gl_FragColor = texture2D(sTexture, uv);\n"
                + "}\n");
        this.filterName = "Wave";
    }
}
