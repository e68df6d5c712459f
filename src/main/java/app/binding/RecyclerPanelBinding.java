/*
 * Combines a RecyclerView and a nested SeekBinding under one ConstraintLayout root. Note that the
 * constructor takes the RecyclerView before the panel, the reverse of the field order.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
   public final SeekBinding panel;
   public final RecyclerView recyclerView;
   public final ConstraintLayout root;
   public RecyclerPanelBinding(final ConstraintLayout root,
       final RecyclerView recyclerView, final SeekBinding panel) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.panel = panel;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
