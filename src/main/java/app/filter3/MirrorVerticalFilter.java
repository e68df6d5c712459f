/*
 * Mirrors the image top to bottom beyond its edge: sampling coordinates are shifted by a fixed
 * offset given at construction, then folded so y bounces between 0 and 1.
 */
package app.filter3;

import app.filter.GlFilter;

//Mirror Vertical
public final class MirrorVerticalFilter extends GlFilter {
    /**
     * Added to every sampling coordinate; fixed per instance and sent as the offset uniform on
     * each draw.
     */
    public final float offsetX;
    public final float offsetY;

    /**
     * The fold keeps y between 0 and 1 and reflects y between 1 and 2 back down. With offsetY 0.5,
     * a pixel at y 1.0 reads 1.5 and then 0.5, while offsetX shifts x without folding.
     */
    public MirrorVerticalFilter(float offsetX, float offsetY) {
        super("precision mediump float;\n"
                + "varying highp vec2 vTextureCoord;\n"
                + "uniform lowp sampler2D sTexture;\n"
                + "uniform float time;\n"
                + "uniform vec2 offset;\n"
                + "void main() {\n"
                + "    vec2 uv = vTextureCoord + offset;\n"
                + "    uv.y = 1.0 - abs(1.0 - 2.0 * fract(uv.y * 0.5));\n"
                + "    gl_FragColor = texture2D(sTexture, uv);\n"
                + "}\n");
        this.filterName = "Mirror Vertical";
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void onDraw() {
        super.onDraw();
        android.opengl.GLES20.glUniform2f(getHandle("offset"), offsetX, offsetY);
    }
}
