package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.SelectTimeStickerView;

import viewbinding.ViewBinding;

public final class StickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SelectTimeStickerView timeStickerView;

  /**
   * Arguments come in timeStickerView, textView order, the reverse of the field declarations. The
   * constructor checks neither.
   */
  public StickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectTimeStickerView timeStickerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.timeStickerView = timeStickerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
