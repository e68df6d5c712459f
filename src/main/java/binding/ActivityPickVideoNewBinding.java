/*
 * Binds the video picker screen's layout to typed fields. inflate builds the tree from
 * activity_pick_video_new and hands its root to bind. bind checks each required child in order,
 * wrapping the included tool bar in its own AlbumBinding. The first id that is missing is reported
 * through a NullPointerException. The root must be a LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.AlbumBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/** View binding of layout/activity_pick_video_new.xml. */
public final class ActivityPickVideoNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding of the included layout, not the included view itself.
   */
  @NonNull
  public final AlbumBinding toolBar;

  @NonNull
  public final FrameLayout groupAlbum;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private: only bind builds instances, after every lookup succeeded, so no field is null.
   */
  private ActivityPickVideoNewBinding(@NonNull LinearLayout rootView, @NonNull AlbumBinding toolBar, @NonNull FrameLayout groupAlbum, @NonNull RecyclerView rvImages, @NonNull RecyclerView rvAlbum, @NonNull FrameLayout adContainerView, @NonNull TextView emptyView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.groupAlbum = groupAlbum;
    this.rvImages = rvImages;
    this.rvAlbum = rvAlbum;
    this.adContainerView = adContainerView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickVideoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_pick_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickVideoNewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block, with id naming the missing view.
    missingId: {
      id = R.id.toolBar;
      // Looked up as a plain View because the field keeps a binding of it; no class check happens
      // on this view.
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      // Binding of the included layout is built before the remaining lookups, so it exists even if
      // a later id turns out missing and the whole bind throws.
      AlbumBinding toolBar = AlbumBinding.bind(toolBarView);

      id = R.id.groupAlbum;
      FrameLayout groupAlbum = ViewBindings.findChildViewById(rootView, id);
      if (groupAlbum == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvAlbum;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All seven children were found; only the cast of rootView to LinearLayout remains, and it
      // throws ClassCastException for any other root class.
      return new ActivityPickVideoNewBinding((LinearLayout) rootView, toolBar, groupAlbum, rvImages, rvAlbum, adContainerView, emptyView, progressBar);
    }
    // For example "<package>:id/rvAlbum" if the album list was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
