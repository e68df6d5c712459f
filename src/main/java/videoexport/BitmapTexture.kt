/*
 * Draws one bitmap stretched over the full viewport of the current GL context. setBitmap creates
 * the texture on first use and reuploads pixels on each call. draw builds the shader program on
 * its first call, then binds the texture and draws a two-triangle quad. draw sets no blend state,
 * so how the image combines with earlier drawing depends on state the caller has set. Both methods
 * must run on the thread that owns the context.
 */
package videoexport

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * A bitmap drawn over the whole frame of the export (filter image, frame, Lottie effect, a
 * sticker), blended over what is drawn before it. Use it on the thread whose EGL context is current.
 */
class BitmapTexture {
    /**
     * -1 until setBitmap first runs; draw skips drawing while it is -1.
     */
    private var textureId = -1
    /**
     * 0 until the first draw builds the program.
     */
    private var program = 0

    /** Uploads the bitmap into this texture, replacing what it held. */
    fun setBitmap(bitmap: Bitmap?) {
        // A null bitmap leaves the texture holding the previous image.
        if (bitmap == null) return
        // The texture name is generated once, and later calls upload into the same name.
        if (textureId == -1) {
            val names = IntArray(1)
            GLES20.glGenTextures(1, names, 0)
            textureId = names[0]
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        // Clamping lets bitmaps whose sizes are not powers of two be sampled under GLES 2.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        // Reallocates the texture storage at the new bitmap's size each call.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
    }

    fun draw() {
        if (textureId == -1) return
        // Built lazily, so an instance can be created before any GL context is current.
        if (program == 0) program = createProgram()
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0)
        val position = GLES20.glGetAttribLocation(program, "aPosition")
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, QUAD)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
    }

    /**
     * A failed link is logged, but the program is still returned and kept.
     */
    private fun createProgram(): Int {
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] == 0) Log.e("BitmapTexture", "link: " + GLES20.glGetProgramInfoLog(program))
        return program
    }

    /**
     * Returns the shader without checking whether it compiled; a failure shows up when
     * createProgram links.
     */
    private fun compile(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        return shader
    }

    companion object {
        /**
         * Maps quad corners from -1..1 to texture coordinates 0..1.
         */
        private const val VERTEX_SHADER =
            "attribute vec2 aPosition;\n" +
                "varying vec2 vTexCoord;\n" +
                "void main() {\n" +
                "  vTexCoord = aPosition * 0.5 + 0.5;\n" +
                "  gl_Position = vec4(aPosition, 0.0, 1.0);\n" +
                "}\n"

        // Bitmap rows run top down, GL texture coordinates bottom up.
        private const val FRAGMENT_SHADER =
            "precision mediump float;\n" +
                "varying vec2 vTexCoord;\n" +
                "uniform sampler2D sTexture;\n" +
                "void main() {\n" +
                "  gl_FragColor = texture2D(sTexture, vec2(vTexCoord.x, 1.0 - vTexCoord.y));\n" +
                "}\n"

        /**
         * Shared by every instance; the four corners in strip order give two triangles that cover
         * the viewport.
         */
        private val QUAD: FloatBuffer = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().apply { put(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)).position(0) }
    }
}
