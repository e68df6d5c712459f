/*
 * Hook that EditImageInjectListener calls on the component to inject an EditImageActivity.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;

public interface EditImageCallback {
    void onEditImageReady(EditImageActivity activity);
}
