/*
 * Single-method hook that receives an EditVideoActivity to handle.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;

public interface EditVideoCallback {
    void handleEditVideo(EditVideoActivity activity);
}
