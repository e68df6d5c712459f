/*
 * Holds left and right thumbnail images under a ConstraintLayout root; every reference comes
 * through the constructor and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThumbnailPairBinding implements ViewBinding {
   public final ImageView leftThumbnail;

   public final ImageView rightThumbnail;

   public final ConstraintLayout root;

   public ThumbnailPairBinding(final ConstraintLayout root, final ImageView leftThumbnail, final ImageView rightThumbnail) {
      this.root = root;
      this.leftThumbnail = leftThumbnail;
      this.rightThumbnail = rightThumbnail;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
