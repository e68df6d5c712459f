/*
 * Shows the input image four times in a 2×2 grid. The vertex stage passes positions and texture
 * coordinates through unchanged, and the fragment stage maps each quadrant back onto the full
 * texture. Both shader sources are inline strings, and no uniforms are set from Java.
 */
package app.filter3;

import app.filter.GlFilter;

//Four Screen
public final class FourScreenFilter extends GlFilter {
    public FourScreenFilter() {
        // The first string is the vertex stage and the second the fragment stage. Each quadrant
        // subtracts its corner and doubles the result. For example, uv (0.75, 0.25) takes the x ≥
        // 0.5, y < 0.5 branch and samples (0.5, 0.5). Coordinates exactly at 0.5 fall into the
        // higher quadrant because of the >= tests.
        super("attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying highp vec2 vTextureCoord;\n" +
                        "void main() {\n" +
                        "gl_Position = aPosition;\n" +
                        "vTextureCoord = aTextureCoord.xy;\n" +
                        "}\n",
                "\n" +
                        "precision highp float;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "uniform sampler2D sTexture;\n" +
                        "void main() {\n" +
                        "      vec2 uv = vTextureCoord;  // Chia ảnh thành 4 phần\n" +
                        "    if (uv.x < 0.5 && uv.y < 0.5) {\n" +
                        "        // Phần 1\n" +
                        "        gl_FragColor = texture2D(sTexture, uv * 2.0);\n" +
                        "    } else if (uv.x >= 0.5 && uv.y < 0.5) {\n" +
                        "        // Phần 2\n" +
                        "        gl_FragColor = texture2D(sTexture, (uv - vec2(0.5, 0.0)) * 2.0);\n" +
                        "    } else if (uv.x < 0.5 && uv.y >= 0.5) {\n" +
                        "        // Phần 3\n" +
                        "        gl_FragColor = texture2D(sTexture, (uv - vec2(0.0, 0.5)) * 2.0);\n" +
                        "    } else {\n" +
                        "        // Phần 4\n" +
                        "        gl_FragColor = texture2D(sTexture, (uv - vec2(0.5, 0.5)) * 2.0);\n" +
                        "    }\n" +
                        "}");
        filterName = "Four Screen";
    }

    @Override
    public final void onOutputSizeChanged(int width, int height) {

    }

    /**
     * The empty body means the base onDraw is not reached through this override.
     */
    @Override
    public final void onDraw() {
    }

}
