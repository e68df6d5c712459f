/*
 * Connects the views of the trim-video screen's layout to typed fields. Either inflate overload
 * inflates activity_trim_video, adds it to a parent if asked, and hands the root to bind. bind
 * finds each required child by id in a fixed order and calls the private constructor only after
 * all of them are found. A built binding therefore holds a non-null reference in every field, with
 * the root cast to LinearLayout. When a child is missing, bind stops at the first one and throws a
 * NullPointerException naming that id, so it never returns a partial binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;
import com.google.android.exoplayer2.ui.PlayerView;

/** View binding of layout/activity_trim_video.xml. */
public final class ActivityTrimVideoBinding implements ViewBinding {
  /**
   * The layout root itself, which is not looked up by id: bind receives it and casts it, and
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvNameScreen;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final FrameLayout frameVideo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout layoutSeekTime;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final SeekBar seekBarCurrentTime;

  @NonNull
  public final TextView tvTotalTimeSeekbar;

  /**
   * Typed as the app's own DurationOperatorView, so the layout must declare that class under this
   * id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DurationOperatorView durationThumbSeekBar;

  @NonNull
  public final FrameLayout adContainerView;

  /**
   * Private, so bind is the only place that creates a binding, and only after every lookup has
   * succeeded.
   */
  private ActivityTrimVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header, @NonNull ImageView ivBack, @NonNull TextView tvNameScreen, @NonNull TextView tvSave, @NonNull FrameLayout frameVideo, @NonNull PlayerView playerView, @NonNull ImageView ivPause, @NonNull LinearLayout layoutSeekTime, @NonNull TextView tvCurrentTime, @NonNull SeekBar seekBarCurrentTime, @NonNull TextView tvTotalTimeSeekbar, @NonNull DurationOperatorView durationThumbSeekBar, @NonNull FrameLayout adContainerView) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.tvNameScreen = tvNameScreen;
    this.tvSave = tvSave;
    this.frameVideo = frameVideo;
    this.playerView = playerView;
    this.ivPause = ivPause;
    this.layoutSeekTime = layoutSeekTime;
    this.tvCurrentTime = tvCurrentTime;
    this.seekBarCurrentTime = seekBarCurrentTime;
    this.tvTotalTimeSeekbar = tvTotalTimeSeekbar;
    this.durationThumbSeekBar = durationThumbSeekBar;
    this.adContainerView = adContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater, with attach false, so the root's layout_ attributes
    // become the parent's kind of layout parameters; adding the root is a separate step below. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trim_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimVideoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, while success falls through
    // to the return inside the block.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.header;
      // findChildViewById searches the root's child views, not the root itself.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvNameScreen;
      TextView tvNameScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvNameScreen == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.frameVideo;
      FrameLayout frameVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameVideo == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.layoutSeekTime;
      LinearLayout layoutSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekTime == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.seekBarCurrentTime;
      SeekBar seekBarCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (seekBarCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeSeekbar;
      TextView tvTotalTimeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeSeekbar == null) {
        break missingId;
      }

      id = R.id.durationThumbSeekBar;
      DurationOperatorView durationThumbSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (durationThumbSeekBar == null) {
        break missingId;
      }

      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root must be a LinearLayout, or
      // this cast throws.
      return new ActivityTrimVideoBinding((LinearLayout) rootView, header, ivBack, tvNameScreen, tvSave, frameVideo, playerView, ivPause, layoutSeekTime, tvCurrentTime, seekBarCurrentTime, tvTotalTimeSeekbar, durationThumbSeekBar, adContainerView);
    }
    // Example: if header, ivBack and tvNameScreen are found but tvSave is not, id is R.id.tvSave
    // here, and the message ends with its full resource name in package:id/tvSave form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
