/*
 * Inflates the popup_window_action layout and keeps typed references to its action labels, the
 * edit-video group and the viewCoppy view. inflate looks up each required child by id, in a fixed
 * order, inside a labelled block. The first lookup that returns null breaks out of the block, and
 * the id assigned last is turned into a resource name for the thrown NullPointerException. The
 * icons and the tvCopy label are checked for presence but not kept as fields, so the layout must
 * contain them even though callers cannot reach them through this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dorvetor.videoslideshow.videomaker.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActionPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group editVideoGroup;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView editVideo;

  @NonNull
  public final TextView extractAudio;

  @NonNull
  public final TextView rename;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView trimVideo;

  @NonNull
  public final View viewCoppy;

  public ActionPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group editVideoGroup, @NonNull TextView delete, @NonNull TextView details,
      @NonNull TextView editVideo, @NonNull TextView extractAudio, @NonNull TextView rename,
      @NonNull TextView share, @NonNull TextView trimVideo, @NonNull View viewCoppy) {
    this.rootView = rootView;
    this.editVideoGroup = editVideoGroup;
    this.delete = delete;
    this.details = details;
    this.editVideo = editVideo;
    this.extractAudio = extractAudio;
    this.rename = rename;
    this.share = share;
    this.trimVideo = trimVideo;
    this.viewCoppy = viewCoppy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_* attributes are not resolved against any parent,
    // and nothing is attached; the caller decides where the root is shown.
    View rootView = inflater.inflate(R.layout.popup_window_action, null, false);
    // A missing child breaks out with its id for the error below.
    int id;
    // Checks run in the order written and the first failure wins: if both ivCopy and tvDelete are
    // absent, the message names ivCopy because it is checked first.
    missingId: {
      id = R.id.groupEditVideo;
      Group editVideoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (editVideoGroup == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      // The result is only tested, not kept; the cast means a view with this id but a different
      // type throws ClassCastException instead of reaching the null branch.
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.ivEditVideo;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.ivExtractMp3;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.ivRename;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.ivTrimVideo;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root is cast only after the icon checks pass, so a root that is not a ConstraintLayout
      // fails with ClassCastException only once those children are found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvCopy;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.tvEditVideo;
      TextView editVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editVideo == null) {
        break missingId;
      }

      id = R.id.tvExtractAudio;
      TextView extractAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extractAudio == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView rename = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView share = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvTrimVideo;
      TextView trimVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trimVideo == null) {
        break missingId;
      }

      id = R.id.viewCoppy;
      View viewCoppy = ViewBindings.findChildViewById(rootView, id);
      if (viewCoppy == null) {
        break missingId;
      }

      // Every constructor argument has passed a null check above, which keeps the @NonNull fields
      // non-null.
      return new ActionPopupBinding(rootLayout, editVideoGroup, delete, details,
          editVideo, extractAudio, rename, share, trimVideo, viewCoppy);
    }
    // getResourceName yields the full "package:id/entry" form, so a missing tvShare produces
    // "Missing required view with ID: …:id/tvShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
