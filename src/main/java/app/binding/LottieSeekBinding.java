package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import viewbinding.ViewBinding;

/**
 * Groups a Lottie animation view and a SeekBar under one root. The constructor stores them as
 * given without checking them.
 */
public final class LottieSeekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final SeekBar seekBar;

  public LottieSeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.animation = animation;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
