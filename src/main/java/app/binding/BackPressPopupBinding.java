/*
 * Inflates popup_window_action_backpress and keeps its two text actions, one for returning to
 * editing and one for returning home. inflate casts the root first, then requires tvBackToEdit and
 * tvBackToHome in that order, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BackPressPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backToEdit;

  @NonNull
  public final TextView backToHome;

  public BackPressPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backToEdit, @NonNull TextView backToHome) {
    this.rootView = rootView;
    this.backToEdit = backToEdit;
    this.backToHome = backToHome;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BackPressPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters for the root and the view is
    // not added to it; parent may be null.
    View rootView = inflater.inflate(R.layout.popup_window_action_backpress, parent, false);
    // The cast comes before any child lookup, so a root of another type fails with
    // ClassCastException before a missing id is reported.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvBackToEdit;
      TextView backToEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backToEdit == null) {
        break missingId;
      }

      id = R.id.tvBackToHome;
      TextView backToHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backToHome == null) {
        break missingId;
      }

      // Both labels have been null-checked by this point, so the @NonNull fields hold real views.
      return new BackPressPopupBinding(rootLayout, backToEdit, backToHome);
    }
    // The message uses the name of whichever id failed, for example tvBackToHome when only that
    // label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
