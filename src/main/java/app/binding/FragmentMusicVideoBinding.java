/*
 * Typed holder for the music panel of a video: change and delete icons, a thumbnail, volume icons
 * and seek bars for music and video, and duration and name labels. The class has no inflate or
 * bind; its public constructor stores the views it is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_music_video.xml; app.effect.MusicVideoBindingInflater looks the views up. */
public final class FragmentMusicVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChangeMusic;

  @NonNull
  public final ImageView ivDeleteMusic;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivVolumeMusic;

  @NonNull
  public final ImageView ivVolumeVideo;

  @NonNull
  public final SeekBar seekBarVolumeMusic;

  @NonNull
  public final SeekBar seekBarVolumeVideo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNameVideo;

  /**
   * The NonNull annotations are compile-time hints only. This constructor stores each argument as
   * passed, so the code building it must supply views from one inflated tree, in this parameter
   * order.
   */
  public FragmentMusicVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChangeMusic, @NonNull ImageView ivDeleteMusic, @NonNull ImageView ivThumbnail, @NonNull ImageView ivVolumeMusic, @NonNull ImageView ivVolumeVideo, @NonNull SeekBar seekBarVolumeMusic, @NonNull SeekBar seekBarVolumeVideo, @NonNull TextView tvDuration, @NonNull TextView tvNameVideo) {
    this.rootView = rootView;
    this.ivChangeMusic = ivChangeMusic;
    this.ivDeleteMusic = ivDeleteMusic;
    this.ivThumbnail = ivThumbnail;
    this.ivVolumeMusic = ivVolumeMusic;
    this.ivVolumeVideo = ivVolumeVideo;
    this.seekBarVolumeMusic = seekBarVolumeMusic;
    this.seekBarVolumeVideo = seekBarVolumeVideo;
    this.tvDuration = tvDuration;
    this.tvNameVideo = tvNameVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
