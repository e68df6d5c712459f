/*
 * Binds the effect editing screen's layout to typed fields. inflate builds the view tree from
 * activity_effect_video and hands its root to bind. bind looks up seventeen required children one
 * after another and builds the binding only when all are present. The first missing id ends the
 * search and becomes the message of a NullPointerException. Views of the wrong class fail with
 * ClassCastException. The root must be a LinearLayout, since bind casts it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.dorvetor.videoslideshow.videomaker.R;

/** View binding of layout/activity_effect_video.xml. */
public final class ActivityEffectVideoBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is the same view passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleVideo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout layoutMovieWrapper;

  @NonNull
  public final ImageView imgEffect;

  @NonNull
  public final LottieAnimationView animEffect;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ProgressBar progressBarNew;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final SeekBar timeSeekBar;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView toolRV;

  @NonNull
  public final FrameLayout adContainerView;

  /**
   * Private: reached only from bind after every lookup succeeded, which is why every field can be
   * marked NonNull.
   */
  private ActivityEffectVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header, @NonNull ImageView ivBack, @NonNull TextView tvTitleVideo, @NonNull TextView tvSave, @NonNull FrameLayout frameLayout, @NonNull FrameLayout layoutMovieWrapper, @NonNull ImageView imgEffect, @NonNull LottieAnimationView animEffect, @NonNull ImageView btnPause, @NonNull ProgressBar progressBarNew, @NonNull LinearLayout layoutTime, @NonNull TextView tvTimeStart, @NonNull SeekBar timeSeekBar, @NonNull TextView tvTimeEnd, @NonNull ViewPager2 viewPager, @NonNull RecyclerView toolRV, @NonNull FrameLayout adContainerView) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.tvTitleVideo = tvTitleVideo;
    this.tvSave = tvSave;
    this.frameLayout = frameLayout;
    this.layoutMovieWrapper = layoutMovieWrapper;
    this.imgEffect = imgEffect;
    this.animEffect = animEffect;
    this.btnPause = btnPause;
    this.progressBarNew = progressBarNew;
    this.layoutTime = layoutTime;
    this.tvTimeStart = tvTimeStart;
    this.timeSeekBar = timeSeekBar;
    this.tvTimeEnd = tvTimeEnd;
    this.viewPager = viewPager;
    this.toolRV = toolRV;
    this.adContainerView = adContainerView;
  }

  /**
   * Return type narrows the ViewBinding contract to LinearLayout, so callers get the concrete root
   * class without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEffectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached and the root's layout_ attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout's root, not the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_effect_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEffectVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds that view's id for the
    // error message.
    int id;
    // Labelled block used as a jump target: a break skips the constructor call and lands on the
    // throw.
    missingId: {
      id = R.id.header;
      // First check in a fixed order. For example, if header is present but ivBack is missing, id
      // holds R.id.ivBack at the break, and the exception names ivBack, not any later missing
      // view.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitleVideo;
      TextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layoutMovieWrapper;
      FrameLayout layoutMovieWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovieWrapper == null) {
        break missingId;
      }

      id = R.id.imgEffect;
      ImageView imgEffect = ViewBindings.findChildViewById(rootView, id);
      if (imgEffect == null) {
        break missingId;
      }

      id = R.id.animEffect;
      // findChildViewById returns whatever type the assignment asks for; if the view with this id
      // is not a LottieAnimationView, the implicit cast throws ClassCastException rather than
      // taking the missing-id path.
      LottieAnimationView animEffect = ViewBindings.findChildViewById(rootView, id);
      if (animEffect == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.progressBarNew;
      ProgressBar progressBarNew = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNew == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.tvTimeStart;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.timeSeekBar;
      SeekBar timeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBar == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Same typed lookup for ViewPager2 from androidx.viewpager2; a plain ViewPager or other view
      // here would fail the cast, not the null check.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.toolRV;
      RecyclerView toolRV = ViewBindings.findChildViewById(rootView, id);
      if (toolRV == null) {
        break missingId;
      }

      id = R.id.adContainerView;
      // Last required view; a layout lacking only this id still throws, with its name in the
      // message.
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The unchecked cast of rootView
      // to LinearLayout can still throw ClassCastException.
      return new ActivityEffectVideoBinding((LinearLayout) rootView, header, ivBack, tvTitleVideo, tvSave, frameLayout, layoutMovieWrapper, imgEffect, animEffect, btnPause, progressBarNew, layoutTime, tvTimeStart, timeSeekBar, tvTimeEnd, viewPager, toolRV, adContainerView);
    }
    // Resource name in "package:type/entry" form, e.g. "<package>:id/toolRV" if toolRV was the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping the NonNull return promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
