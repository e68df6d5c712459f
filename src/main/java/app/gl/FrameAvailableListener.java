/*
 * Raises the renderer's frameAvailable flag each time the SurfaceTexture reports a new frame, and
 * leaves all frame work to the renderer.
 */
package app.gl;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

  public final GlRenderer renderer;

  public FrameAvailableListener(GlRenderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void onFrameAvailable(SurfaceTexture surface) {
    this.renderer.frameAvailable.set(true);
  }
}
