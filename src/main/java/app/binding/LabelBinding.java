/*
 * Wraps a ConstraintLayout root and one TextView, both supplied by the caller; no view lookup
 * happens here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
   public final TextView label;
   public final ConstraintLayout root;
   public LabelBinding(final ConstraintLayout root, final TextView label) {
      this.root = root;
      this.label = label;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
