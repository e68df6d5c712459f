package app.crop;

import com.yalantis.ucrop.view.UCropView;

import rd.c_2;

public final class CropViewOverlayListener implements c_2 {
   public final UCropView view;

   public CropViewOverlayListener(UCropView view) {
      this.view = view;
   }
}
