package app.crop;

import com.yalantis.ucrop.view.UCropView;

import rd.b_2;

public final class CropViewGestureListener implements b_2 {
   public final UCropView view;

   public CropViewGestureListener(UCropView view) {
      this.view = view;
   }
}
