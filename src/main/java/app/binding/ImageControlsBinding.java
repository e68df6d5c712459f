/*
 * Binds a ConstraintLayout root that holds apply and cancel images and a label. bind checks
 * ivApply, ivCancel and tvLabel in that order and throws a NullPointerException naming the first
 * one it cannot find. The resulting binding keeps the two images.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.videoslideshow.videomaker.R;

public final class ImageControlsBinding implements ViewBinding {
   public final ImageView applyImage;
   public final ImageView cancelImage;
   public final ConstraintLayout root;
   public ImageControlsBinding(final ConstraintLayout root, final ImageView applyImage,
       final ImageView cancelImage) {
      this.root = root;
      this.applyImage = applyImage;
      this.cancelImage = cancelImage;
   }

   /**
    * The cast comes before any lookup, so a root of another type fails with ClassCastException
    * before any child is searched.
    */
   public static ImageControlsBinding bind(final View rootView) {
      final ConstraintLayout layout = (ConstraintLayout)rootView;
      // id tracks the lookup in progress. With ivApply and ivCancel found and tvLabel missing, the
      // message names tvLabel.
      int id = R.id.ivApply;
      final ImageView applyImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivApply);
      if (applyImage != null) {
         id = R.id.ivCancel;
         final ImageView cancelImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivCancel);
         if (cancelImage != null) {
            id = R.id.tvLabel;
            // The label must be present for bind to succeed; the constructor receives only the two
            // images.
            final TextView tvLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvLabel);
            if (tvLabel != null) {
               return new ImageControlsBinding(layout, applyImage, cancelImage);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
