/*
 * Binds the popular-music fragment's layout: a list, a progress bar and an empty text inside a
 * FrameLayout root, with inflate handing the root to bind.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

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

/** View binding of layout/fragment_popular_music.xml (PopularMusicFragment). */
public final class FragmentPopularMusicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPopularMusic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPopularMusicBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPopularMusic, @NonNull ProgressBar progressBar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvPopularMusic = rvPopularMusic;
    this.progressBar = progressBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularMusicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters only; when attachToParent is true the
    // root is added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_popular_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularMusicBinding bind(@NonNull View rootView) {
    // Each child comes from findViewById on the root and is passed straight to the constructor;
    // the root must be a FrameLayout for the cast to succeed.
    return new FragmentPopularMusicBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.rvPopularMusic),
        rootView.findViewById(R.id.progressBar),
        rootView.findViewById(R.id.tvEmpty));
  }
}
