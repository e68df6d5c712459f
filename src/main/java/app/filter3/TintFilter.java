/*
 * Applies a fixed pink tint by scaling green to 80 percent and blue to 90 percent, leaving red and
 * alpha unchanged.
 */
package app.filter3;

import app.filter.GlFilter;

//Tint
public final class TintFilter extends GlFilter {
    public TintFilter() {
        // A white pixel becomes (1.0, 0.8, 0.9).
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    gl_FragColor = vec4(c.rgb * vec3(1.0, 0.8, 0.9), c.a);\n"
                + "}\n");
        this.filterName = "Tint";
    }
}
