/*
 * Wraps one song row of the music list: bind takes an already inflated row, looks up its five
 * children by id and keeps them with the root in final fields. The private constructor leaves bind
 * as the only way to build one, and getRoot returns the row's LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dorvetor.videoslideshow.videomaker.R;

/** View binding of layout/item_my_music.xml, one song of MusicAdapter. */
public final class ItemMyMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LottieAnimationView animWave;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final ImageView icTick;

  private ItemMyMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumbnail, @NonNull LottieAnimationView animWave, @NonNull TextView tvMusicName, @NonNull TextView tvTotalDuration, @NonNull ImageView icTick) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.animWave = animWave;
    this.tvMusicName = tvMusicName;
    this.tvTotalDuration = tvTotalDuration;
    this.icTick = icTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMusicBinding bind(@NonNull View rootView) {
    // The cast assumes the row's root is a LinearLayout and throws ClassCastException otherwise;
    // each child is looked up by id within the root's own subtree through findViewById.
    return new ItemMyMusicBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ivThumbnail),
        rootView.findViewById(R.id.animWave),
        rootView.findViewById(R.id.tvMusicName),
        rootView.findViewById(R.id.tvTotalDuration),
        rootView.findViewById(R.id.icTick));
  }
}
