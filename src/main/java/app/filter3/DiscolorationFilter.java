/*
 * Tints a texture with a cycling rainbow: the fragment shader builds a colour from time and
 * position and adds a fifth of it to the sampled pixel. The shader is a fixed string, onDraw only
 * calls the base class, and setFrameSize does nothing.
 */
package app.filter3;

public final class DiscolorationFilter extends app.filter.GlFilter {



    public DiscolorationFilter() {



        // Each channel of col is 0.5 + 0.5 cos(time × 6 + phase), so it stays in [0, 1] and
        // repeats every 2π/6 ≈ 1.05 time units. The phases of 0, 2 and 4 radians split the
        // channels; at time 0 and uv (0, 0), col is about (1, 0.29, 0.17). linear2srgb and
        // srgb2linear are inverse curves, so together they leave col close to its starting value.
        // The tint is added rather than mixed, raising each channel by up to 0.2 and alpha to
        // texColor.a + 0.2.
        super("precision highp float;\n" +

                "uniform sampler2D uSampler;\n" +
                "uniform float time;\n" +
                "varying vec2 vTextureCoord;\n" +

                "float linear2srgb(float C)\n" +
                "{\n" +
                "    if (C <= 0.0031308)\n" +
                "        return 12.92 * C;\n" +
                "    else\n" +
                "        return 1.055 * pow(C, 1.0 / 2.4) - 0.055;\n" +
                "}\n" +
                "\n" +

                "vec3 linear2srgb(vec3 col)\n" +
                "{\n" +
                "    return vec3(\n" +
                "        linear2srgb(col.r),\n" +
                "        linear2srgb(col.g),\n" +
                "        linear2srgb(col.b)\n" +
                "    );\n" +
                "}\n" +
                "\n" +

                "float srgb2linear(float C)\n" +
                "{\n" +
                "    if (C <= 0.04045)\n" +
                "        return C / 12.92;\n" +
                "    else\n" +
                "        return pow((C + 0.055) / 1.055, 2.4);\n" +
                "}\n" +
                "\n" +

                "vec3 srgb2linear(vec3 col)\n" +
                "{\n" +
                "    return vec3(\n" +
                "        srgb2linear(col.r),\n" +
                "        srgb2linear(col.g),\n" +
                "        srgb2linear(col.b)\n" +
                "    );\n" +
                "}\n" +
                "\n" +

                "void main()\n" +
                "{\n" +
                "    vec2 uv = vTextureCoord;\n" +
                "    vec3 col = vec3(0.5) + 0.5 * cos(time * 6.0 + uv.xyx + vec3(0, 2, 4));\n" +
                "    col = linear2srgb(col);\n" +
                "    col = srgb2linear(col);\n" +
                "    vec4 texColor = texture2D(uSampler, uv);\n" +
                "    vec4 color = vec4(col, 1.0);\n" +
                "    vec4 blendedColor = 0.2 * color + texColor;\n" +
                "\n" +

                "    gl_FragColor = blendedColor;\n" +
                "}"

        );


        filterName = "Discoloration";
    }




    @Override
    public final void onDraw() {


        super.onDraw();

    }

    @Override

    public final void setFrameSize(int width, int height) {

    }

}
