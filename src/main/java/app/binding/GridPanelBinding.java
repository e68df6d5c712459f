/*
 * Pairs a RecyclerView with a nested SeekBinding under one ConstraintLayout root; every part comes
 * from the caller.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GridPanelBinding implements ViewBinding {
   public final RecyclerView gridView;
   public final SeekBinding panel;
   public final ConstraintLayout root;
   /**
    * Does no lookup or validation. panel can come from SeekBinding.bind, which does check its
    * children.
    */
   public GridPanelBinding(final ConstraintLayout root, final RecyclerView gridView,
       final SeekBinding panel) {
      this.root = root;
      this.gridView = gridView;
      this.panel = panel;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
