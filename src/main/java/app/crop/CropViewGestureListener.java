/*
 * Keeps the crop view it is built with in a public final field, as a crop-bounds change listener.
 */
package app.crop;

import com.yalantis.ucrop.view.UCropView;

import com.yalantis.ucrop.callback.CropBoundsChangeListener;

public final class CropViewGestureListener implements CropBoundsChangeListener {
   public final UCropView view;

   public CropViewGestureListener(UCropView view) {
      this.view = view;
   }
}
