/*
 * Typed view holder for the music-edit panel, covering its playback, cut-range, volume and speed
 * controls. inflate creates the layout detached, optionally adds it to the parent, and passes the
 * root to bind, which fills every field by ID lookup. The constructor is private, so bind is the
 * only way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.ui.customview.CutMusicSeekBar;

/** View binding of layout/fragment_edit_music.xml (EditMusicBottomFragment). */
public final class EditMusicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final CutMusicSeekBar seekBarCut;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final ConstraintLayout viewSplitting;

  private EditMusicBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPlayPause, @NonNull TextView tvName, @NonNull TextView tvDuration, @NonNull TextView tvApply, @NonNull CutMusicSeekBar seekBarCut, @NonNull TextView tvTimeStart, @NonNull TextView tvTimeEnd, @NonNull SeekBar seekBarVolume, @NonNull TextView tvVolume, @NonNull SeekBar seekBarSpeed, @NonNull TextView tvSpeed, @NonNull ConstraintLayout viewSplitting) {
    this.rootView = rootView;
    this.imgPlayPause = imgPlayPause;
    this.tvName = tvName;
    this.tvDuration = tvDuration;
    this.tvApply = tvApply;
    this.seekBarCut = seekBarCut;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeEnd = tvTimeEnd;
    this.seekBarVolume = seekBarVolume;
    this.tvVolume = tvVolume;
    this.seekBarSpeed = seekBarSpeed;
    this.tvSpeed = tvSpeed;
    this.viewSplitting = viewSplitting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMusicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root. Attaching is done by hand
    // so that inflate and bind work on the same view, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMusicBinding bind(@NonNull View rootView) {
    // findViewById is generic, so each result is cast to the type of the matching constructor
    // parameter, and a view of another class fails with ClassCastException. The arguments are
    // positional and must follow the constructor's parameter order exactly.
    return new EditMusicBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.imgPlayPause),
        rootView.findViewById(R.id.tvName),
        rootView.findViewById(R.id.tvDuration),
        rootView.findViewById(R.id.tvApply),
        rootView.findViewById(R.id.seekBarCut),
        rootView.findViewById(R.id.tvTimeStart),
        rootView.findViewById(R.id.tvTimeEnd),
        rootView.findViewById(R.id.seekBarVolume),
        rootView.findViewById(R.id.tvVolume),
        rootView.findViewById(R.id.seekBarSpeed),
        rootView.findViewById(R.id.tvSpeed),
        rootView.findViewById(R.id.viewSplitting));
  }
}
