/*
 * Fixed grain: each pixel is shifted by a hashed value between -0.075 and 0.075 that depends only
 * on its position, so the pattern is the same in every frame.
 */
package app.filter3;

import app.filter.GlFilter;

//Static Grain
public final class StaticGrainFilter extends GlFilter {
    public StaticGrainFilter() {
        // Uses the same hash and 100-times scaling as GrainFilter, but without time and with a
        // slightly larger strength of 0.15.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(c.rgb + (rand(vTextureCoord * 100.0) - 0.5) * 0.15, c.a);\n"
                + "}\n");
        this.filterName = "Static Grain";
    }
}
