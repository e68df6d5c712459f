/*
 * Holds the video player screen's views in final fields: the ExoPlayer PlayerView, the seek bar
 * with its current and total time labels, the header with back and title, and the play and rotate
 * buttons. The class does no lookups itself, so the caller supplies every view and getRoot returns
 * the root passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/** View binding of layout/activity_video_player.xml; VideoPlayerActivity.createBinding looks the views up. */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final ConstraintLayout durationContainer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBarVideo;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitleVideo;

  public PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlayPause, @NonNull ImageView btnRotate, @NonNull ConstraintLayout durationContainer, @NonNull ConstraintLayout header, @NonNull ImageView ivBack, @NonNull PlayerView playerView, @NonNull SeekBar seekBarVideo, @NonNull TextView tvCurrentDuration, @NonNull TextView tvDuration, @NonNull TextView tvTitleVideo) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.btnRotate = btnRotate;
    this.durationContainer = durationContainer;
    this.header = header;
    this.ivBack = ivBack;
    this.playerView = playerView;
    this.seekBarVideo = seekBarVideo;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvDuration = tvDuration;
    this.tvTitleVideo = tvTitleVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
