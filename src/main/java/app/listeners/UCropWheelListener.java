package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.UCropActivity;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class UCropWheelListener implements HorizontalProgressWheelView.a_2 {
    public final UCropActivity activity;

    public UCropWheelListener(UCropActivity uCropActivity) {
        this.activity = uCropActivity;
    }

    @Override
    public final void b() {
        // Each handler checks cropImageView for null, so wheel events that arrive before it exists
        // are ignored.
        CropImageView cropImageView = this.activity.cropImageView;
        if (cropImageView != null) {
            cropImageView.setImageToWrapCropBounds(true);
        }
    }

    @Override
    public final void c() {
        CropImageView cropImageView = this.activity.cropImageView;
        if (cropImageView != null) {
            cropImageView.l();
        }
    }

    @Override
    public final void a(float f) {
        CropImageView cropImageView = this.activity.cropImageView;
        if (cropImageView != null) {
            // The wheel delta is divided by 42 before it is passed to n, for example a 42-unit
            // scroll becomes 1.0 and a 21-unit scroll becomes 0.5.
            cropImageView.n(f / 42);
        }
    }
}
