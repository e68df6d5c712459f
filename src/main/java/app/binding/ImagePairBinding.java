/*
 * Holds a ConstraintLayout root with left and right image views, set only through the constructor,
 * and returns the layout from getRoot to any ViewBinding consumer.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
   public final ImageView leftImage;

   public final ImageView rightImage;

   public final ConstraintLayout root;

   public ImagePairBinding(final ConstraintLayout root, final ImageView leftImage, final ImageView rightImage) {
      this.root = root;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
