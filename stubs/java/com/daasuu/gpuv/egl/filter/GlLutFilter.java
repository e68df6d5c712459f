// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) GlLutFilter: a colour lookup
// table filter; without a bitmap it draws the picture unchanged.
package com.daasuu.gpuv.egl.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

public class GlLutFilter extends GlFilter {
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "uniform mediump sampler2D lutTexture;\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "uniform lowp float intensity;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "vec4 sampleAs3DTexture(vec3 uv) {\n" +
            "    float width = 16.;\n" +
            "    float sliceSize = 1.0 / width;\n" +
            "    float slicePixelSize = sliceSize / width;\n" +
            "    float sliceInnerSize = slicePixelSize * (width - 1.0);\n" +
            "    float zSlice0 = min(floor(uv.z * width), width - 1.0);\n" +
            "    float zSlice1 = min(zSlice0 + 1.0, width - 1.0);\n" +
            "    float xOffset = slicePixelSize * 0.5 + uv.x * sliceInnerSize;\n" +
            "    float s0 = xOffset + (zSlice0 * sliceSize);\n" +
            "    float s1 = xOffset + (zSlice1 * sliceSize);\n" +
            "    vec4 slice0Color = texture2D(lutTexture, vec2(s0, uv.y));\n" +
            "    vec4 slice1Color = texture2D(lutTexture, vec2(s1, uv.y));\n" +
            "    float zOffset = mod(uv.z * width, 1.0);\n" +
            "    return mix(slice0Color, slice1Color, zOffset);\n" +
            "}\n" +
            "void main() {\n" +
            "    vec4 pixel = texture2D(sTexture, vTextureCoord);\n" +
            "    vec4 gradedPixel = sampleAs3DTexture(pixel.rgb);\n" +
            "    gl_FragColor = mix(pixel, vec4(gradedPixel.rgb, pixel.a), intensity);\n" +
            "}\n";

    public Bitmap bitmap;
    public float intensity = 1f;

    public GlLutFilter() {
    }

    public GlLutFilter(Bitmap bitmap) {
        super(DEFAULT_VERTEX_SHADER, bitmap == null ? DEFAULT_FRAGMENT_SHADER : FRAGMENT_SHADER);
        this.bitmap = bitmap;
    }

    @Override
    protected void onDraw() {
        // Only intensity is set here; the bitmap is never uploaded as a texture or bound to
        // lutTexture, which GPUVideo's filter does before drawing.
        GLES20.glUniform1f(getHandle("intensity"), intensity);
    }
}
