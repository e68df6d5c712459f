/*
 * Binds the item_image_selected layout: a constraint root holding imgThumbnail and imgRemove.
 * inflate builds the item and passes it to bind, which requires both images among the root's
 * descendants. Nested checks return the binding only when both are found and otherwise throw,
 * naming the first one missing.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of item_image_selected: thumbnail of a selected image and its remove button.
 */
public final class ItemImageSelectedBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView imgThumbnail;
   public final ImageView imgRemove;

   public ItemImageSelectedBinding(ConstraintLayout root, ImageView imgThumbnail, ImageView imgRemove) {
      this.root = root;
      this.imgThumbnail = imgThumbnail;
      this.imgRemove = imgRemove;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static ItemImageSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_image_selected, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static ItemImageSelectedBinding bind(View view) {
      // id is set before each lookup so the throw below names the view that failed.
      int id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(view, id);
      if (imgThumbnail != null) {
         // Reached only when imgThumbnail was found; if imgRemove is then missing, id already
         // points at it.
         id = R.id.imgRemove;
         ImageView imgRemove = ViewBindings.findChildViewById(view, id);
         if (imgRemove != null) {
            return new ItemImageSelectedBinding((ConstraintLayout) view, imgThumbnail, imgRemove);
         }
      }
      // Reached when either lookup gave null; with imgThumbnail missing, id is still
      // R.id.imgThumbnail.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }
}
