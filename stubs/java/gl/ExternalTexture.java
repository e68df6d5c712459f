// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) GlSurfaceTexture: a SurfaceTexture
// on an external OES texture that reports new frames to its listener.
package gl;

import android.graphics.SurfaceTexture;

public class ExternalTexture implements SurfaceTexture.OnFrameAvailableListener {
    public final SurfaceTexture surfaceTexture;
    public SurfaceTexture.OnFrameAvailableListener listener;

    public ExternalTexture(int texName) {
        surfaceTexture = new SurfaceTexture(texName);
        surfaceTexture.setOnFrameAvailableListener(this);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (listener != null) {
            listener.onFrameAvailable(surfaceTexture);
        }
    }
}
