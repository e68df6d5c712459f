/*
 * Pairs a ConstraintLayout root with one RecyclerView; both come from the caller, and getRoot
 * returns the layout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
   public final RecyclerView recyclerView;
   public final ConstraintLayout root;
   public RecyclerBinding(final ConstraintLayout root,
       final RecyclerView recyclerView) {
      this.root = root;
      this.recyclerView = recyclerView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
