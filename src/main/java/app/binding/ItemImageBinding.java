/*
 * Binds one picker grid cell: a thumbnail, a preview button, an overlay and a count label under a
 * ConstraintLayout root. inflate creates the cell and passes its root to bind. bind finds each
 * child in turn and, on the first one missing, leaves a labelled block for one throw naming it.
 * layout is not looked up but set to the root itself.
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

/**
 * Binding of item_image: one photo of the picker grid with its preview button and the overlay
 * that shows how often it is selected.
 */
public final class ItemImageBinding implements ViewBinding {
   public final ConstraintLayout root;
   /**
    * Same object as root; bind passes the cast root for both.
    */
   public final ConstraintLayout layout;
   public final ImageView imgThumbnail;
   public final ImageView imgExtend;
   public final View viewOverlay;
   public final TextView txtNumberChoose;

   public ItemImageBinding(ConstraintLayout root, ConstraintLayout layout, ImageView imgThumbnail, ImageView imgExtend, View viewOverlay, TextView txtNumberChoose) {
      this.root = root;
      this.layout = layout;
      this.imgThumbnail = imgThumbnail;
      this.imgExtend = imgExtend;
      this.viewOverlay = viewOverlay;
      this.txtNumberChoose = txtNumberChoose;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attach is false, so the returned view is the cell root, which bind casts.
      View view = inflater.inflate(R.layout.item_image, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static ItemImageBinding bind(View view) {
      // Assigned before each lookup, so after a break it holds the id that failed.
      int id;
      missingId: {
         id = R.id.imgThumbnail;
         ImageView imgThumbnail = ViewBindings.findChildViewById(view, id);
         if (imgThumbnail == null) {
            break missingId;
         }
         id = R.id.imgExtend;
         ImageView imgExtend = ViewBindings.findChildViewById(view, id);
         if (imgExtend == null) {
            break missingId;
         }
         id = R.id.viewOverlay;
         View viewOverlay = ViewBindings.findChildViewById(view, id);
         if (viewOverlay == null) {
            // Jumps to the throw with id still R.id.viewOverlay, after the thumbnail and preview
            // button were found.
            break missingId;
         }
         id = R.id.txtNumberChoose;
         TextView txtNumberChoose = ViewBindings.findChildViewById(view, id);
         if (txtNumberChoose == null) {
            break missingId;
         }
         // The root is the clickable layout as well.
         return new ItemImageBinding((ConstraintLayout) view, (ConstraintLayout) view, imgThumbnail, imgExtend, viewOverlay, txtNumberChoose);
      }
      // Example: a missing txtNumberChoose gives "Missing required view with ID: " plus its
      // resource name, such as package:id/txtNumberChoose.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
