/*
 * Brightness noise: each pixel gets a hashed value between -0.125 and 0.125 added to all channels,
 * reseeded by the fractional part of time.
 */
package app.filter3;

import app.filter.GlFilter;

//Noise
public final class NoiseFilter extends GlFilter {
    public NoiseFilter() {
        // Unlike the grain filters, the coordinate is not scaled before hashing. Because only
        // fract(time) is used, times 0.3 and 1.3 give the same pattern.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    float n = rand(vTextureCoord + fract(time)) - 0.5;\n"
                + "    gl_FragColor = vec4(c.rgb + n * 0.25, c.a);\n"
                + "}\n");
        this.filterName = "Noise";
    }
}
