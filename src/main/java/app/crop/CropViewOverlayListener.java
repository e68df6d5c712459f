/*
 * Keeps the crop view it is built with in a public final field, as an overlay change listener for
 * that view.
 */
package app.crop;

import com.yalantis.ucrop.view.UCropView;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

public final class CropViewOverlayListener implements OverlayViewChangeListener {
   public final UCropView view;

   public CropViewOverlayListener(UCropView view) {
      this.view = view;
   }
}
