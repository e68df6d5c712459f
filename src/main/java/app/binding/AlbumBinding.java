/*
 * Wraps an already inflated view that holds a back image and an album title. bind checks img_back
 * and then tvAlbum, and casts the root to ConstraintLayout only after both are found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final ImageView imgBack;

  /**
   * The argument order (imgBack before album) differs from the field declaration order, so callers
   * must follow the parameter list.
   */
  public AlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView album) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.album = album;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // If both children are missing, the error names img_back because it is checked first.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      TextView album = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      return new AlbumBinding((ConstraintLayout) rootView, imgBack, album);
    }
    // id still holds the identifier of the failed lookup, which becomes the readable name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
