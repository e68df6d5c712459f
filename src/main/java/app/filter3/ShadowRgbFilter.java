/*
 * Splits the red and blue channels horizontally by a time-driven offset, using an inline fragment
 * shader. After the base draw, onDraw sends the intensity field as a uniform.
 */
package app.filter3;

import android.opengl.GLES20;

import app.filter.GlFilter;

//Shadow RGB
public final class ShadowRgbFilter extends GlFilter {
    /**
     * Uploaded to the "intensity" uniform on every draw; the shader's main body derives its offset
     * from time alone.
     */
    public float intensity = 3;
    public ShadowRgbFilter() {
        // amount starts at (1 + sin 6t)/2, in 0..1, and is multiplied by three factors that each
        // range from 0.5 to 1.5. It is then cubed and scaled by 0.05, so it peaks near 1.92. At
        // time 0 it is 0.5³·0.05 = 0.00625. Red is sampled at x + amount and blue at x − amount,
        // while green stays in place. The color is then scaled by 1 − amount/2.
        super("\n" +
                "precision highp float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform sampler2D sTexture;\n" +
                "uniform float time;\n" +
                "uniform float intensity;\n" +
                "uniform float frequency;\n" +
                "void main() {\n" +
                "      vec2 uv = vTextureCoord;\n" +
                "    float amount = 0.0;\n" +
                "\n" +
                "    amount = (1.0 + sin(time*6.0)) * 0.5;\n" +
                "    amount *= 1.0 + sin(time*16.0) * 0.5;\n" +
                "    amount *= 1.0 + sin(time*19.0) * 0.5;\n" +
                "    amount *= 1.0 + sin(time*27.0) * 0.5;\n" +
                "    amount = pow(amount, 3.0);\n" +
                "\n" +
                "    amount *= 0.05;\n" +
                "\n" +
                "    vec3 col;\n" +
                "    col.r = texture2D(sTexture, vec2(uv.x+amount, uv.y)).r;\n" +
                "    col.g = texture2D(sTexture, uv).g;\n" +
                "    col.b = texture2D(sTexture, vec2(uv.x-amount, uv.y)).b;\n" +
                "\n" +
                "    col *= (1.0 - amount * 0.5);\n" +
                "\n" +
                "    gl_FragColor = vec4(col, 1.0);\n" +
                "}");
        this.filterName = "Shadow RGB";
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        // Set after super.onDraw() returns, so the value reaches the uniform on each draw.
        GLES20.glUniform1f(this.getHandle("intensity"), intensity);
    }

    @Override
    public final void onOutputSizeChanged(int i, int i2) {

    }
}
