/*
 * Holds typed references to the music screen's views: a close button, an included header, the
 * Popular and My Song text views, a pager of song lists, the playing row with its play or pause
 * button, the cut seek bar with its start and end times, the apply text, an ad container and an
 * included splitting view. inflate builds the layout with no parent and hands its root to bind.
 * bind looks up each view by id and wraps the two included layouts in their own bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.ui.customview.CutMusicSeekBar;

/** View binding of layout/activity_music.xml (MusicActivity). */
public final class ActivityMusicBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Binding of the included header layout, built from the view with id header.
   */
  @NonNull
  public final HeaderMusicBinding header;

  @NonNull
  public final TextView txtPopular;

  @NonNull
  public final TextView txtMySong;

  @NonNull
  public final ViewPager viewPagerMusic;

  @NonNull
  public final LinearLayout groupPlaying;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final TextView tvNameMusic;

  @NonNull
  public final TextView tvDurationMusic;

  @NonNull
  public final ImageView imgPlayPauseBottom;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final CutMusicSeekBar musicSeekBar;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final FrameLayout adContainerView;

  /**
   * Binding of the included splitting layout, built from the view with id viewSplitting.
   */
  @NonNull
  public final SplittingBinding viewSplitting;

  /**
   * Private, so bind is the only way to create an instance; it passes the views in the same order
   * as the fields.
   */
  private ActivityMusicBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose, @NonNull HeaderMusicBinding header, @NonNull TextView txtPopular, @NonNull TextView txtMySong, @NonNull ViewPager viewPagerMusic, @NonNull LinearLayout groupPlaying, @NonNull ImageView imgMusic, @NonNull TextView tvNameMusic, @NonNull TextView tvDurationMusic, @NonNull ImageView imgPlayPauseBottom, @NonNull TextView tvApply, @NonNull CutMusicSeekBar musicSeekBar, @NonNull TextView tvTimeStart, @NonNull TextView tvTimeEnd, @NonNull FrameLayout adContainerView, @NonNull SplittingBinding viewSplitting) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.header = header;
    this.txtPopular = txtPopular;
    this.txtMySong = txtMySong;
    this.viewPagerMusic = viewPagerMusic;
    this.groupPlaying = groupPlaying;
    this.imgMusic = imgMusic;
    this.tvNameMusic = tvNameMusic;
    this.tvDurationMusic = tvDurationMusic;
    this.imgPlayPauseBottom = imgPlayPauseBottom;
    this.tvApply = tvApply;
    this.musicSeekBar = musicSeekBar;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeEnd = tvTimeEnd;
    this.adContainerView = adContainerView;
    this.viewSplitting = viewSplitting;
  }

  /**
   * Returns the FrameLayout type itself, so callers get its methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and no attachment, so the root gets layout params only when the
    // caller adds it to a parent.
    return bind(inflater.inflate(R.layout.activity_music, null, false));
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // Looks up every view under rootView with findViewById, in constructor order, and passes each
    // included view to its own bind method. rootView must be a FrameLayout, or the cast throws
    // ClassCastException.
    return new ActivityMusicBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.imgClose),
        HeaderMusicBinding.bind(rootView.findViewById(R.id.header)),
        rootView.findViewById(R.id.txtPopular),
        rootView.findViewById(R.id.txtMySong),
        rootView.findViewById(R.id.viewPagerMusic),
        rootView.findViewById(R.id.groupPlaying),
        rootView.findViewById(R.id.imgMusic),
        rootView.findViewById(R.id.tvNameMusic),
        rootView.findViewById(R.id.tvDurationMusic),
        rootView.findViewById(R.id.imgPlayPauseBottom),
        rootView.findViewById(R.id.tvApply),
        rootView.findViewById(R.id.musicSeekBar),
        rootView.findViewById(R.id.tvTimeStart),
        rootView.findViewById(R.id.tvTimeEnd),
        rootView.findViewById(R.id.adContainerView),
        SplittingBinding.bind(rootView.findViewById(R.id.viewSplitting)));
  }
}
