/*
 * Fakes analogue TV interference in grey. The fragment shader uses the time uniform and the pixel
 * position to pick random sideways and vertical displacements. It then smears the picture sideways
 * over ten texture samples and reduces the result to grey with the Rec. 601 luma weights. The
 * whole shader is a fixed string handed to the base constructor. onDraw only defers to the base
 * class, and setFrameSize ignores its arguments.
 */
package app.filter3;

public final class ClassicTvFilter extends app.filter.GlFilter {



    /**
     * Time is wrapped with mod 32, so the pattern repeats every 32 time units. mytrunc(time, 6)
     * lets rnd0 change six times per unit: time 2.4 truncates to 14/6 and 2.5 to 15/6. GLITCH =
     * 0.1 + 0.08 / uv.y grows toward the uv.y = 0 edge, giving 0.26 at uv.y = 0.5 and 1.1 at uv.y
     * = 0.08. r1 ends between about 1e-7 and 1, so it sets up to 40 row bands. r3 lands in [-0.1,
     * 0.1] because rnd3 + 0.8 is clamped into [0.8, 1].
     */
    public ClassicTvFilter() {



        // ofs is scaled per pixel by 1 to 1.5 through pxrnd. The loop writes uv.x back on each
        // pass, so shifts add up: over t = 0, 0.1 … 0.9 the total is 4.5 × ofs. spectrum_offset
        // weights a sample red at t = 0, green at t = 0.5 and blue at t = 0.9. Dividing by wsum
        // per channel turns the sum back into an average, which leaves the colour fringes. The -10
        // bias pushes lookups toward the sharpest mip level.
        super("precision highp float;\n" +
                "uniform sampler2D uSampler;\n" +
                "uniform float time;\n" +
                "varying vec2 vTextureCoord;\n" +
                "\n" +



                "float sat(float t) {\n" +
                "  return clamp(t, 0.0, 1.0);\n" +
                "}\n" +
                "\n" +

                "vec2 sat(vec2 t) {\n" +
                "  return clamp(t, 0.0, 1.0);\n" +
                "}\n" +
                "\n" +

                "float remap(float t, float a, float b) {\n" +
                "  return sat((t - a) / (b - a));\n" +
                "}\n" +
                "\n" +

                "float linterp(float t) {\n" +
                "  return sat(1.0 - abs(2.0 * t - 1.0));\n" +
                "}\n" +
                "\n" +

                "vec3 spectrum_offset(float t) {\n" +
                "  float t0 = 3.0 * t - 1.5;\n" +
                "  return clamp(vec3(-t0, 1.0 - abs(t0), t0), 0.0, 1.0);\n" +
                "}\n" +
                "\n" +

                "float rand(vec2 n) {\n" +
                "  return fract(sin(dot(n.xy, vec2(12.9898, 78.233))) * 43758.5453);\n" +
                "}\n" +
                "\n" +

                "float srand(vec2 n) {\n" +
                "  return rand(n) * 2.0 - 1.0;\n" +
                "}\n" +
                "\n" +

                "float mytrunc(float x, float num_levels) {\n" +
                "  return floor(x * num_levels) / num_levels;\n" +
                "}\n" +
                "\n" +

                "vec2 mytrunc(vec2 x, float num_levels) {\n" +
                "  return floor(x * num_levels) / num_levels;\n" +
                "}\n" +
                "\n" +

                "void main() {\n" +
                "  vec2 uv = vTextureCoord;\n" +
                "\n" +

                "  float time = mod(time, 32.0);\n" +
                "\n" +

                "  float GLITCH = 0.1 + 0.08 / uv.y;\n" +
                "\n" +

                "  float gnm = sat(GLITCH);\n" +
                "  float rnd0 = rand(mytrunc(vec2(time, time), 6.0));\n" +
                "  float r0 = sat((1.0 - gnm) * 0.7 + rnd0);\n" +
                "  float rnd1 = rand(vec2(mytrunc(uv.x, 10.0 * r0), time));\n" +
                "  float r1 = 0.5 - 0.5 * gnm + rnd1;\n" +
                "  r1 = 1.0 - max(0.0, ((r1 < 1.0) ? r1 : 0.9999999));\n" +
                "  float rnd2 = rand(vec2(mytrunc(uv.y, 40.0 * r1), time));\n" +
                "  float r2 = sat(rnd2);\n" +
                "\n" +

                "  float rnd3 = rand(vec2(mytrunc(uv.y, 10.0 * r0), time));\n" +
                "  float r3 = (1.0 - sat(rnd3 + 0.8)) - 0.1;\n" +
                "\n" +

                "  float pxrnd = rand(uv + time);\n" +
                "\n" +

                "  float ofs = 0.05 * r2 * GLITCH * ((rnd0 > 0.5) ? 1.0 : -1.0);\n" +
                "  ofs += 0.5 * pxrnd * ofs;\n" +
                "\n" +

                "  uv.y += 0.1 * r3 * GLITCH;\n" +
                "\n" +

                "  const int NUM_SAMPLES = 10;\n" +
                "  const float RCP_NUM_SAMPLES_F = 1.0 / float(NUM_SAMPLES);\n" +
                "\n" +

                "  vec4 sum = vec4(0.0);\n" +
                "  vec3 wsum = vec3(0.0);\n" +
                "  for (int i = 0; i < NUM_SAMPLES; ++i) {\n" +
                "    float t = float(i) * RCP_NUM_SAMPLES_F;\n" +
                "    uv.x = sat(uv.x + ofs * t);\n" +
                "    vec4 samplecol = texture2D(uSampler, uv, -10.0);\n" +
                "    vec3 s = spectrum_offset(t);\n" +
                "    samplecol.rgb = samplecol.rgb * s;\n" +
                "    sum += samplecol;\n" +
                "    wsum += s;\n" +
                "  }\n" +
                "  sum.rgb /= wsum;\n" +
                "  sum.a *= RCP_NUM_SAMPLES_F;\n" +
                "float grayscale = dot(sum.rgb, vec3(0.299, 0.587, 0.114));\n" +
                "  gl_FragColor = vec4(vec3(grayscale), sum.a);" +
                "}"

        );


        filterName = "Classic Tv";
    }




    @Override
    public final void onDraw() {


        super.onDraw();

    }

    /**
     * No uniform in this shader depends on the frame size, so the size is ignored.
     */
    @Override

    public final void setFrameSize(int width, int height) {

    }

}
