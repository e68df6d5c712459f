/*
 * Holds the rating dialog's root and its two answer texts as given to the constructor; no view
 * lookup happens here, and getRoot returns the root typed as View.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of dialog_rate_app_style_3: the root and its two answer buttons. */
public final class RateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView rateLater;

  @NonNull
  public final TextView rateNow;

  /**
   * Values are stored as given, without null checks.
   */
  public RateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rateLater,
      @NonNull TextView rateNow) {
    this.rootView = rootView;
    this.rateLater = rateLater;
    this.rateNow = rateNow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
