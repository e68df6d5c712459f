/*
 * Tiles the input texture into a 3 × 3 grid of full copies. Both shaders go to the base
 * constructor: a pass-through vertex shader that forwards the position and the xy of the texture
 * coordinate, and a fragment shader that finds the ninth a pixel falls in and samples sTexture
 * there. The onDraw and setFrameSize bodies are empty, so no base draw step runs from these
 * overrides.
 */
package app.filter3;

public final class NineScreenFilter extends app.filter.GlFilter {



    public NineScreenFilter() {
        // Each branch subtracts its cell's lower corner and multiplies by 3, mapping that third
        // back to 0..1. For example, uv (0.5, 0.8) lies in the middle column and the third row
        // band, so it samples ((0.5 − 1/3) × 3, (0.8 − 2/3) × 3) = (0.5, 0.4). A coordinate
        // exactly on 1/3 or 2/3 goes to the higher cell, and the final else catches x ≥ 2/3 with y
        // ≥ 2/3.
        super( "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying highp vec2 vTextureCoord;\n" +
                        "void main() {\n" +
                        "gl_Position = aPosition;\n" +
                        "vTextureCoord = aTextureCoord.xy;\n" +
                        "}\n",
                "\nprecision highp float;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "uniform sampler2D sTexture;\n" +
                        "void main() {\n" +
                        "   vec2 uv = vTextureCoord;\n" +
                        "\n" +
                        "    if (uv.x < 1.0/3.0 && uv.y < 1.0/3.0) {\n" +
                        "        gl_FragColor = texture2D(sTexture, uv * 3.0);\n" +
                        "    } else if (uv.x >= 1.0/3.0 && uv.x < 2.0/3.0 && uv.y < 1.0/3.0) {\n" +
                        "        gl_FragColor = texture2D(sTexture, (uv - vec2(1.0/3.0, 0.0)) * 3.0);\n" +
                        "    } else if (uv.x >= 2.0/3.0 && uv.y < 1.0/3.0) {\n" +
                        "        gl_FragColor = texture2D(sTexture, (uv - vec2(2.0/3.0, 0.0)) * 3.0);\n" +
                        "    } else if (uv.x < 1.0/3.0 && uv.y >= 1.0/3.0 && uv.y < 2.0/3.0) {\n" +
                        "        gl_FragColor = texture2D(sTexture, (uv - vec2(0.0, 1.0/3.0)) * 3.0);\n" +
                        "    } else if (uv.x >= 1.0/3.0 && uv.x < 2.0/3.0 && uv.y >= 1.0/3.0 && uv.y < 2.0/3.0) {\n" +
                        "        gl_FragColor = texture2D(sTexture, (uv - vec2(1.0/3.0, 1.0/3.0)) * 3.0);\n" +
                        "    } else if (uv.x >= 2.0/3.0 && uv.y >= 1.0/3.0 && uv.y < 2.0/3.0) {\n" +
                        "        gl_FragColor = texture2D(sTexture, (uv - vec2(2.0/3.0, 1.0/3.0)) * 3.0);\n" +
                        "    } else if (uv.x < 1.0/3.0 && uv.y >= 2.0/3.0) {\n" +
                        "        gl_FragColor = texture2D(sTexture, (uv - vec2(0.0, 2.0/3.0)) * 3.0);\n" +
                        "    } else if (uv.x >= 1.0/3.0 && uv.x < 2.0/3.0 && uv.y >= 2.0/3.0) {\n" +
                        "        gl_FragColor = texture2D(sTexture, (uv - vec2(1.0/3.0, 2.0/3.0)) * 3.0);\n" +
                        "    } else {\n" +
                        "        gl_FragColor = texture2D(sTexture, (uv - vec2(2.0/3.0, 2.0/3.0)) * 3.0);\n" +
                        "    }\n" +
                        "}");

        filterName = "Nine Screen";


    }
    @Override
    public final void onDraw() {

    }

    @Override

    public final void setFrameSize(int width, int height) {


    }
}
