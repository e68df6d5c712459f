/*
 * Connects the crop screen's rotation wheel to its crop view. Scroll start cancels running
 * animations, each scroll step rotates the image, and scroll end makes the image wrap the crop
 * bounds again. Every callback does nothing while cropImageView is null.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.UCropActivity;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class UCropWheelListener implements HorizontalProgressWheelView.ScrollingListener {
    public final UCropActivity activity;

    public UCropWheelListener(UCropActivity uCropActivity) {
        this.activity = uCropActivity;
    }

    @Override
    public final void onScrollEnd() {
        CropImageView cropImageView = this.activity.cropImageView;
        if (cropImageView != null) {
            // Passing true asks the crop view to animate the fit rather than jump to it.
            cropImageView.setImageToWrapCropBounds(true);
        }
    }

    @Override
    public final void onScrollStart() {
        CropImageView cropImageView = this.activity.cropImageView;
        if (cropImageView != null) {
            // Cancelling first stops a running animation from competing with the rotation that
            // follows.
            cropImageView.cancelAllAnimations();
        }
    }

    @Override
    public final void onScroll(float f, float totalDistance) {
        CropImageView cropImageView = this.activity.cropImageView;
        if (cropImageView != null) {
            // The wheel delta is divided by 42 before it is passed to postRotate, for example a 42-unit
            // scroll becomes 1.0 and a 21-unit scroll becomes 0.5.
            cropImageView.postRotate(f / 42);
        }
    }
}
