/*
 * Binds the audio player screen's layout to typed fields. inflate builds the view tree from
 * activity_audio_player and passes its root to bind. bind looks up each required child by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * root itself must be a LinearLayout, because bind casts it without a check.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/** View binding of layout/activity_audio_player.xml. */
public final class ActivityAudioPlayerBinding implements ViewBinding {
  /**
   * Same object that bind received, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView btnDelete;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private ActivityAudioPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView btnHome, @NonNull ImageView btnPlayPause, @NonNull LinearLayout layoutTime, @NonNull TextView timeText, @NonNull SeekBar seekBar, @NonNull TextView tvDuration, @NonNull LinearLayout layoutActions, @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.btnHome = btnHome;
    this.btnPlayPause = btnPlayPause;
    this.layoutTime = layoutTime;
    this.timeText = timeText;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.layoutActions = layoutActions;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element of the XML are not applied, because
    // there is no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets the parent supply layout params while keeping the
    // inflated view as the return value. With true, inflate returns the parent instead, and bind
    // would be handed the wrong root.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the block only ends normally
    // through its return.
    missingId: {
      id = R.id.header;
      // findChildViewById is generic, so the assignment's type fixes the expected class; a view of
      // another class under this id would fail with ClassCastException instead of the missing-id
      // error. Null means nothing under rootView has this id.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the unchecked cast of rootView happens
      // here.
      return new ActivityAudioPlayerBinding((LinearLayout) rootView, header, ivBack, tvTitle, btnHome, btnPlayPause, layoutTime, timeText, seekBar, tvDuration, layoutActions, btnDelete);
    }
    // getResourceName gives the full "package:id/entry" form, e.g. "<package>:id/seekBar" when the
    // seek bar was the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
