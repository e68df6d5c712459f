/*
 * Gives typed access to the music header's cancel, title, search and clear views. The constructor
 * is private, so bind is the only way to create one. bind casts the given view to LinearLayout and
 * looks up each child by id.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/** View binding of layout/layout_header_music.xml, the title and search bar of MusicActivity. */
public final class HeaderMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout groupSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgClear;

  private HeaderMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel, @NonNull TextView tvTitle, @NonNull ImageView ivSearch, @NonNull LinearLayout groupSearch, @NonNull EditText edtSearch, @NonNull ImageView imgClear) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvTitle = tvTitle;
    this.ivSearch = ivSearch;
    this.groupSearch = groupSearch;
    this.edtSearch = edtSearch;
    this.imgClear = imgClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static HeaderMusicBinding bind(@NonNull View rootView) {
    // Each findViewById call's generic return type is inferred from the matching constructor
    // parameter, so a view of the wrong class throws ClassCastException here. A missing id yields
    // null, which is passed on without a check.
    return new HeaderMusicBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ivCancel),
        rootView.findViewById(R.id.tvTitle),
        rootView.findViewById(R.id.ivSearch),
        rootView.findViewById(R.id.groupSearch),
        rootView.findViewById(R.id.edtSearch),
        rootView.findViewById(R.id.imgClear));
  }
}
