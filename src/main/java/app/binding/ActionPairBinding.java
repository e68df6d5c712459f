/*
 * Holds a ConstraintLayout root and two image views that the caller supplies through the
 * constructor, and exposes the root through getRoot to code that works with any ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActionPairBinding implements ViewBinding {
   public final ImageView actionLeft;

   public final ImageView actionRight;

   public final ConstraintLayout root;

   /**
    * Stores the references as given, with no lookup or null check, so the caller must pass views
    * taken from the same inflated layout.
    */
   public ActionPairBinding(final ConstraintLayout root, final ImageView actionLeft, final ImageView actionRight) {
      this.root = root;
      this.actionLeft = actionLeft;
      this.actionRight = actionRight;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
