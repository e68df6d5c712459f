package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.UCropActivity;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * Turns wheel movement into zoom on the activity's crop view, scaling about the centre of R. Every
 * callback does nothing while gestureCropImageView is null.
 */
public final class CropWheelListener implements HorizontalProgressWheelView.a_2 {
   public final UCropActivity activity;

   // The full scale range is spread over 15000 units of wheel movement
   @Override
   public final void a(float delta) {
      if (delta > 0.0F) {
         GestureCropImageView cropView = this.activity.gestureCropImageView;
         if (cropView != null) {
            float scale = cropView.getCurrentScale();
            // Each unit of wheel movement adds an equal share of the scale range. With min 1 and
            // max 10, a delta of 100 adds 9 / 15000 * 100 = 0.06.
            scale += (cropView.getMaxScale() - cropView.getMinScale()) / 15000.0F * delta;
            cropView.o(scale, cropView.R.centerX(), cropView.R.centerY());
         }
      } else {
         GestureCropImageView cropView = this.activity.gestureCropImageView;
         if (cropView != null) {
            float currentScale = cropView.getCurrentScale();
            float scale = (cropView.getMaxScale() - cropView.getMinScale()) / 15000.0F * delta;
            scale += currentScale;
            float centerX = cropView.R.centerX();
            float centerY = cropView.R.centerY();
            // Zooming out stops at the min scale. A step that would go below it is dropped
            // entirely, not clamped, so the scale can stay just above min.
            if (scale >= cropView.getMinScale()) {
               // h receives a factor relative to the current scale, not a target. A target of 1.8
               // at a current scale of 2.0 gives 0.9.
               scale /= cropView.getCurrentScale();
               cropView.h(scale, centerX, centerY);
            }
         }
      }
   }

   @Override
   public final void b() {
      CropImageView cropView = this.activity.gestureCropImageView;
      if (cropView != null) {
         // true asks for the re-fit to the crop bounds to be animated.
         cropView.setImageToWrapCropBounds(true);
      }
   }

   @Override
   public final void c() {
      CropImageView cropView = this.activity.gestureCropImageView;
      if (cropView != null) {
         cropView.l();
      }
   }

   public CropWheelListener(UCropActivity activity) {
      this.activity = activity;
   }
}
