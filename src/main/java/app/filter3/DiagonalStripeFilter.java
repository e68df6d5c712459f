/*
 * Darkens alternate diagonal bands to 80 percent brightness, with ten band pairs along the sum of
 * the coordinates and the bands sliding as time grows.
 */
package app.filter3;

import app.filter.GlFilter;

//Diagonal Stripe
public final class DiagonalStripeFilter extends GlFilter {
    public DiagonalStripeFilter() {
        // step gives 1 where the fractional part is at least 0.5. At time 0 a pixel with x + y =
        // 0.07 has fract 0.7, so it keeps full brightness.
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    float s = step(0.5, fract((vTextureCoord.x + vTextureCoord.y) * 10.0 + time));\n"
                + "    gl_FragColor = vec4(c.rgb * (0.8 + 0.2 * s), c.a);\n"
                + "}\n");
        this.filterName = "Diagonal Stripe";
    }
}
