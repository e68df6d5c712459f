/*
 * Pairs a ConstraintLayout root with the FrameLayout that holds the native ad. bind builds the
 * pair from an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videoslideshow.videomaker.R;

public final class FrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  public FrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds dialog_exit_app: the root and the frame that holds the native ad. */
  @NonNull
  public static FrameBinding bind(@NonNull View view) {
    // The generic findChildViewById takes FrameLayout from the constructor parameter, so no cast
    // is written; a root of any type other than ConstraintLayout throws ClassCastException.
    return new FrameBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, R.id.nativeAds));
  }
}
