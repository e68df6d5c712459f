// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) GlFramebufferObject: an offscreen
// frame buffer with a colour texture, made by setup(width, height).
package gl;

import android.opengl.GLES20;

public class Quad {
    public int frameBufferName;
    public int texName;

    public void setup(int width, int height) {
        int[] args = new int[1];
        GLES20.glGenFramebuffers(1, args, 0);
        frameBufferName = args[0];
        GLES20.glGenTextures(1, args, 0);
        texName = args[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferName);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texName, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
