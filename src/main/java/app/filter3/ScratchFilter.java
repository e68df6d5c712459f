/*
 * Draws one pale vertical line at a hashed x position that changes 24 times per 1.0 of time.
 */
package app.filter3;

import app.filter.GlFilter;

//Scratch
public final class ScratchFilter extends GlFilter {
    public ScratchFilter() {
        // floor(time * 24) holds the position still between steps. The line weight is 1 on the
        // line and falls to 0 at 0.002 away, and it mixes 80 percent of grey 0.9 into the pixel.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    float x = rand(vec2(floor(time * 24.0), 1.0));\n"
                + "    float line = 1.0 - smoothstep(0.0, 0.002, abs(vTextureCoord.x - x));\n"
                + "    gl_FragColor = vec4(mix(c.rgb, vec3(0.9), line * 0.8), c.a);\n"
                + "}\n");
        this.filterName = "Scratch";
    }
}
