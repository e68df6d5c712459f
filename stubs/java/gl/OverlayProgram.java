// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) GlPreviewFilter: draws the external
// OES texture; a renderer, so only its program set-up is kept.
package gl;

import com.daasuu.gpuv.egl.filter.GlFilter;

public class OverlayProgram extends GlFilter {
    public OverlayProgram() {
        super(DEFAULT_VERTEX_SHADER,
                "#extension GL_OES_EGL_image_external : require\n"
                        + "precision mediump float;\n"
                        + "varying highp vec2 vTextureCoord;\n"
                        + "uniform samplerExternalOES sTexture;\n"
                        + "void main() {\n"
                        + "gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                        + "}\n");
    }

    public void init() {
        setup();
    }
}
