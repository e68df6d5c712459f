/*
 * Bloom effect: each pixel keeps its own colour and gains the part of its four neighbours' average
 * brightness that lies above 0.6, scaled by 1.5.
 */
package app.filter3;

import app.filter.GlFilter;

//Bloom
public final class BloomFilter extends GlFilter {
    public BloomFilter() {
        // The neighbours sit 0.004 texture units left, right, up and down. An average channel of
        // 0.8 adds (0.8 - 0.6) * 1.5 = 0.3 to the pixel, and averages at or below 0.6 add nothing.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    vec4 b = texture2D(sTexture, vTextureCoord + vec2(0.004, 0.0)) + texture2D(sTexture, vTextureCoord - vec2(0.004, 0.0))\n"
                + "        + texture2D(sTexture, vTextureCoord + vec2(0.0, 0.004)) + texture2D(sTexture, vTextureCoord - vec2(0.0, 0.004));\n"
                + "    gl_FragColor = vec4(c.rgb + max(b.rgb / 4.0 - 0.6, 0.0) * 1.5, c.a);\n"
                + "}\n");
        this.filterName = "Bloom";
    }
}
