/*
 * Typed view holder for the my-music list: the list, a progress bar, an empty-state label and a
 * goToSetting label. inflate creates the layout detached, optionally adds it to the parent, and
 * passes the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/** View binding of layout/fragment_my_music.xml (MyMusicFragment). */
public final class FragmentMyMusicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView musicRV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView goToSetting;

  private FragmentMyMusicBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView musicRV, @NonNull ProgressBar progressBar, @NonNull TextView tvEmpty, @NonNull TextView goToSetting) {
    this.rootView = rootView;
    this.musicRV = musicRV;
    this.progressBar = progressBar;
    this.tvEmpty = tvEmpty;
    this.goToSetting = goToSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root is returned. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMusicBinding bind(@NonNull View rootView) {
    // Plain findViewById with generic inference casts each result to the matching constructor
    // parameter. An ID absent from the layout is not reported here, and a view of another class
    // throws ClassCastException.
    return new FragmentMyMusicBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.musicRV),
        rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.tvEmpty),
        rootView.findViewById(R.id.goToSetting));
  }
}
