package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and one ImageView; getRoot returns the root given to the
 * constructor.
 */
public final class ConstraintImageBinding implements ViewBinding {
   public final ImageView image;
   public final ConstraintLayout root;
   public ConstraintImageBinding(final ConstraintLayout root,
       final ImageView image) {
      this.root = root;
      this.image = image;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
