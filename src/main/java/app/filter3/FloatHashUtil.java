/*
 * Snow effect: the image is split into a 30 by 30 grid that scrolls with time. Cells whose hashed
 * value is at least 0.97 get a soft round white flake, and the flake's opacity is multiplied by
 * float1.
 */
package app.filter3;

import app.filter.GlFilter;

//Snow
public final class FloatHashUtil extends GlFilter {
    /** Strength of the snow: 1 shows it, 0 hides it. */
    public float float1 = 0;

    /**
     * The flake is full within 0.1 of its cell's centre and fades out by 0.3. The grid falls one
     * full texture height and sways sideways by up to 2 cells per 1.0 of time.
     */
    public FloatHashUtil() {
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "uniform float float1;\n"
                + "float rand(vec2 co) { return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453); }\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(sTexture, vTextureCoord);\n"
                + "    vec2 uv = vTextureCoord * 30.0 + vec2(sin(time * 6.2832) * 2.0, -time * 30.0);\n"
                + "    float flake = step(0.97, rand(floor(uv))) * (1.0 - smoothstep(0.1, 0.3, length(fract(uv) - 0.5)));\n"
                + "    gl_FragColor = vec4(mix(c.rgb, vec3(1.0), flake * float1), c.a);\n"
                + "}\n");
        this.filterName = "Snow";
    }

    @Override
    public void onDraw() {
        // super.onDraw sets the shared uniforms, and float1 is set here after them. While float1
        // stays at its default 0, the mix leaves the image unchanged.
        super.onDraw();
        android.opengl.GLES20.glUniform1f(getHandle("float1"), float1);
    }
}
