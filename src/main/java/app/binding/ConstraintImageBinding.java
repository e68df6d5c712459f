/*
 * Wraps an existing ConstraintLayout and the one image view found inside it. bind is the only
 * place that looks the image up and checks it, and it throws if the image is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videoslideshow.videomaker.R;

public final class ConstraintImageBinding implements ViewBinding {
   public final ImageView image;
   public final ConstraintLayout root;
   public ConstraintImageBinding(final ConstraintLayout root,
       final ImageView image) {
      this.root = root;
      this.image = image;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   /**
    * Binds to a view inflated elsewhere (dialog_warning); the image is the close icon ivClose.
    */
   public static ConstraintImageBinding bind(final View rootView) {
      // findChildViewById is generic, so no cast is needed here. A missing image produces a
      // message that names ivClose.
      final int id = R.id.ivClose;
      final ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      }
      // The root cast happens only after the image is found, so a root of the wrong type surfaces
      // as ClassCastException rather than as the missing-view error.
      return new ConstraintImageBinding((ConstraintLayout) rootView, image);
   }
}
