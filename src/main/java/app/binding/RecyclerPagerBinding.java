/*
 * Holds a ConstraintLayout root, a RecyclerView and a nested SeekBinding, all supplied by the
 * caller.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public final SeekBinding innerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The nested binding is passed last, after the RecyclerView, which differs from the field
   * declaration order.
   */
  public RecyclerPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, SeekBinding innerBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.innerBinding = innerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
