/*
 * Pairs a ConstraintLayout root with a RecyclerView, both passed to the constructor, and exposes
 * the layout through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
   public final RecyclerView recyclerView;
   public final ConstraintLayout root;
   public ListPanelBinding(final ConstraintLayout root,
       final RecyclerView recyclerView) {
      this.root = root;
      this.recyclerView = recyclerView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
