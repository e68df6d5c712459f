/*
 * Binds an already inflated view that must contain a description text, a progress bar and a title,
 * but keeps only the root. bind verifies the three children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Callers that need those children must
 * look them up again themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SplittingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SplittingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplittingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The order decides the error: if desSplitting and titleSplitting are both missing,
    // desSplitting is reported.
    missingId: {
      id = R.id.desSplitting;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.progress;
      if ((ProgressBar) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.titleSplitting;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root is cast only after all three checks pass, so a root of another type fails here
      // with ClassCastException.
      return new SplittingBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
