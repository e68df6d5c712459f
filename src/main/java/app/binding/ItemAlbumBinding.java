/*
 * Binds the album item layout, giving its inner layout, thumbnail, album name and count views as
 * fields. Both inflate forms end in bind, which checks each child in turn inside a labelled block.
 * Any miss breaks out to a single throw that names the missing id, and only a full set of views
 * reaches the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/** View binding of layout/item_album_video.xml. */
public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvNameAlbum;

  @NonNull
  public final TextView tvCount;

  private ItemAlbumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull ImageView thumbnail, @NonNull TextView tvNameAlbum, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.layout = layout;
    this.thumbnail = thumbnail;
    this.tvNameAlbum = tvNameAlbum;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the item root itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_album_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        // Jumps past the return to the shared throw below, with id still R.id.layout.
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvNameAlbum;
      TextView tvNameAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAlbum == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemAlbumBinding((LinearLayout) rootView, layout, thumbnail, tvNameAlbum, tvCount);
    }
    // getResourceName gives the full name, for example package:id/tvCount if the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
