/*
 * Inflates activity_splash and keeps its Lottie animation view and its SeekBar alongside the
 * ConstraintLayout root. Each lookup's type is inferred from the matching constructor parameter.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBindings;

import com.dorvetor.videoslideshow.videomaker.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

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

  /** Inflates activity_splash: the Lottie animation and the progress bar under it. */
  @NonNull
  public static LottieSeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root detached and ignores its XML layout_*
    // attributes until the caller places it.
    View view = inflater.inflate(R.layout.activity_splash, null, false);
    // The arguments follow the constructor order: the lottieAnimationView lookup fills animation
    // and the seekBar lookup fills seekBar.
    return new LottieSeekBinding((ConstraintLayout) view,
        ViewBindings.findChildViewById(view, R.id.lottieAnimationView),
        ViewBindings.findChildViewById(view, R.id.seekBar));
  }
}
