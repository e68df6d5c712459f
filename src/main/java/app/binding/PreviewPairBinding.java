/*
 * Holds left and right preview images under a ConstraintLayout root; all three are given to the
 * constructor and stored as they are.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PreviewPairBinding implements ViewBinding {
   public final ImageView previewLeft;
   public final ImageView previewRight;
   public final ConstraintLayout root;
   public PreviewPairBinding(final ConstraintLayout root, final ImageView previewLeft,
       final ImageView previewRight) {
      this.root = root;
      this.previewLeft = previewLeft;
      this.previewRight = previewRight;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
