/*
 * Creates or wraps one slide thumbnail: inflate builds item_thumb_edit_image and hands it to bind,
 * which finds the image and the selection overlay, fails fast if either is absent and stores them
 * with the root. The one-argument inflate builds a detached view for callers that attach it
 * themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of item_thumb_edit_image: one slide thumbnail with its selection border.
 */
public final class ItemThumbEditImageBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView ivEditSelected;
   public final ImageView ivImage;

   public ItemThumbEditImageBinding(ConstraintLayout root, ImageView ivEditSelected, ImageView ivImage) {
      this.root = root;
      this.ivEditSelected = ivEditSelected;
      this.ivImage = ivImage;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static ItemThumbEditImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the item's own root rather than the parent, which bind
      // needs for its ConstraintLayout cast; the parent still supplies layout params, and
      // attaching is done by hand below, so attachToParent true needs a non-null parent.
      View view = inflater.inflate(R.layout.item_thumb_edit_image, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static ItemThumbEditImageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemThumbEditImageBinding bind(View view) {
      int id = 0;
      ImageView ivEditSelected = ViewBindings.findChildViewById(view, id = R.id.ivEditSelected);
      if (ivEditSelected == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView ivImage = ViewBindings.findChildViewById(view, id = R.id.ivImage);
      if (ivImage == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return new ItemThumbEditImageBinding((ConstraintLayout) view, ivEditSelected, ivImage);
   }
}
