/*
 * Holds two image views under a ConstraintLayout root, both supplied by the caller with no lookup,
 * and exposes the layout through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToggleImagesBinding implements ViewBinding {
   public final ImageView firstImage;

   public final ImageView secondImage;

   public final ConstraintLayout root;

   public ToggleImagesBinding(final ConstraintLayout root, final ImageView firstImage, final ImageView secondImage) {
      this.root = root;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
