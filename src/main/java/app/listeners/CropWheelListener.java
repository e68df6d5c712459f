package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.UCropActivity;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * Turns wheel movement into zoom on the activity's crop view, scaling about the centre of the crop rectangle. Every
 * callback does nothing while cropImageView is null.
 */
public final class CropWheelListener implements HorizontalProgressWheelView.ScrollingListener {
   public final UCropActivity activity;

   // The full scale range is spread over 15000 units of wheel movement
   @Override
   public final void onScroll(float delta, float totalDistance) {
      if (delta > 0.0F) {
         GestureCropImageView cropView = this.activity.cropImageView;
         if (cropView != null) {
            float scale = cropView.getCurrentScale();
            // Each unit of wheel movement adds an equal share of the scale range. With min 1 and
            // max 10, a delta of 100 adds 9 / 15000 * 100 = 0.06.
            scale += (cropView.getMaxScale() - cropView.getMinScale()) / 15000.0F * delta;
            cropView.zoomInImage(scale, cropView.mCropRect.centerX(), cropView.mCropRect.centerY());
         }
      } else {
         GestureCropImageView cropView = this.activity.cropImageView;
         if (cropView != null) {
            float currentScale = cropView.getCurrentScale();
            float scale = (cropView.getMaxScale() - cropView.getMinScale()) / 15000.0F * delta;
            scale += currentScale;
            float centerX = cropView.mCropRect.centerX();
            float centerY = cropView.mCropRect.centerY();
            // Zooming out stops at the min scale. A step that would go below it is dropped
            // entirely, not clamped, so the scale can stay just above min.
            if (scale >= cropView.getMinScale()) {
               // postScale receives a factor relative to the current scale, not a target. A target of 1.8
               // at a current scale of 2.0 gives 0.9.
               scale /= cropView.getCurrentScale();
               cropView.postScale(scale, centerX, centerY);
            }
         }
      }
   }

   @Override
   public final void onScrollEnd() {
      CropImageView cropView = this.activity.cropImageView;
      if (cropView != null) {
         // true asks for the re-fit to the crop bounds to be animated.
         cropView.setImageToWrapCropBounds(true);
      }
   }

   @Override
   public final void onScrollStart() {
      CropImageView cropView = this.activity.cropImageView;
      if (cropView != null) {
         cropView.cancelAllAnimations();
      }
   }

   public CropWheelListener(UCropActivity activity) {
      this.activity = activity;
   }
}
