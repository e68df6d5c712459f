/*
 * Blends each pixel toward its weighted grey level and back, with the blend amount following the
 * absolute sine of time.
 */
package app.filter3;

import app.filter.GlFilter;

//Color Fade
public final class ColorFadeFilter extends GlFilter {
    public ColorFadeFilter() {
        // The blend is 0 at whole values of time and 1 at halves, so time 0.5 gives full grey and
        // time 1.0 gives the original colour.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
                + "    gl_FragColor = vec4(mix(c.rgb, vec3(l), abs(sin(time * 3.1416))), c.a);\n"
                + "}\n");
        this.filterName = "Color Fade";
    }
}
