/*
 * Pairs a ConstraintLayout root with a single RecyclerView, both supplied through the constructor
 * and exposed unchanged.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerSheetBinding implements ViewBinding {
   public final RecyclerView recyclerView;
   public final ConstraintLayout root;
   public RecyclerSheetBinding(final ConstraintLayout root,
       final RecyclerView recyclerView) {
      this.root = root;
      this.recyclerView = recyclerView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
