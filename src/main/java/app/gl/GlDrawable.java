/*
 * Contract for an object drawn each frame with a timestamp and transform, then released.
 */
package app.gl;

public interface GlDrawable {

  void draw(long presentationTimeUs, float[] transformMatrix);

  void release();
}
