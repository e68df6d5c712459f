/*
 * Inflates the album list item layout and resolves its child views by ID into one binding object.
 * If the layout lacks a required child, it fails at once instead of leaving a null field. Lookups
 * run in a fixed order, and the ID of the lookup in progress is kept so that the error names the
 * first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videoslideshow.videomaker.R;

public final class AlbumItemBinding implements ViewBinding {
   public final ConstraintLayout root;
   /**
    * Refers to the same object as root, because inflate passes the inflated ConstraintLayout for
    * both.
    */
   public final ConstraintLayout layout;
   public final ImageView thumbnail;
   public final TextView countText;
   public final TextView nameText;

   public AlbumItemBinding(ConstraintLayout rootView, ConstraintLayout layout, ImageView thumbnail, TextView countText, TextView nameText) {
      this.root = rootView;
      this.layout = layout;
      this.thumbnail = thumbnail;
      this.countText = countText;
      this.nameText = nameText;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   /**
    * Inflates with attachToRoot set to false, so the caller must attach the view itself; parent
    * only supplies layout parameters.
    */
   public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(R.layout.item_album, parent, false);
      ConstraintLayout rootLayout = (ConstraintLayout) root;
      // id is reassigned before each lookup, so when a check fails it still holds that view's ID.
      // For example, if ivThumbnail is found and tvCount is absent, the message names tvCount.
      int id = R.id.imgForward;
      // imgForward must be present for inflation to succeed.
      ImageView imgForward = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imgForward != null) {
         id = R.id.ivThumbnail;
         ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(root, id);
         if (ivThumbnail != null) {
            id = R.id.tvCount;
            TextView tvCount = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvCount != null) {
               id = R.id.tvNameAlbum;
               TextView tvName = (TextView) ViewBindings.findChildViewById(root, id);
               if (tvName != null) {
                  return new AlbumItemBinding(rootLayout, rootLayout, ivThumbnail, tvCount, tvName);
               }
            }
         }
      }

      // Reached only when one of the nested checks fails; getResourceName turns the numeric ID
      // into a readable resource name for the message.
      String missing = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missing));
   }
}
