/*
 * Wraps a single ConstraintLayout and resolves none of its children. EditorBinding.bind builds one
 * around the view it finds under iclProgressBar.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PanelRootBinding implements ViewBinding {
   public final ConstraintLayout root;
   public PanelRootBinding(final ConstraintLayout root) {
      this.root = root;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
