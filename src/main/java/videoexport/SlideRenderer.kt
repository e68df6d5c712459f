package videoexport

import android.content.Context
import android.opengl.GLES20
import com.dorvetor.videoslideshow.videomaker.model.FrameData
import render.AspectRatio

/**
 * Draws the slides of each export frame: the same transition drawing as the editor's preview
 * (render.AspectRatio), on the encoder's EGL surface instead of a GLSurfaceView.
 */
class SlideRenderer(context: Context) {
    private val renderer = AspectRatio(context)

    /** Call once the EGL context is current. */
    fun setup() {
        renderer.onSurfaceCreated(null, null)
    }

    fun setFrame(frameData: FrameData) {
        renderer.setFrame(frameData)
    }

    /** Draws the frame last set over the current viewport. */
    fun draw() {
        val viewport = IntArray(4)
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0)
        renderer.onSurfaceChanged(null, viewport[2], viewport[3])
        renderer.onDrawFrame(null)
    }
}
