/*
 * Twists the middle of the image back and forth: pixels are rotated around the centre by an angle
 * that is largest there and zero from radius 0.5 outward.
 */
package app.filter3;

import app.filter.GlFilter;

//Swirl
public final class SwirlFilter extends GlFilter {
    public SwirlFilter() {
        // The angle is (0.5 - r) * 4 times a sine of time, so at the centre it reaches plus or
        // minus 2 radians. Points beyond radius 0.5 are never moved.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec2 d = vTextureCoord - 0.5;\n"
                + "    float r = length(d);\n"
                + "    float a = max(0.0, 0.5 - r) * 4.0 * sin(time * 6.2832);\n"
                + "    float s = sin(a);\n"
                + "    float c = cos(a);\n"
                + "    gl_FragColor = texture2D(sTexture, vec2(d.x * c - d.y * s, d.x * s + d.y * c) + 0.5);\n"
                + "}\n");
        this.filterName = "Swirl";
    }
}
