/*
 * Single-method hook that receives a PickPhotoActivity to handle.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;

public interface PhotoPickerCallback {
    void handlePhotoPick(PickPhotoActivity activity);
}
