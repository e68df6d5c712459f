/*
 * Holds a ConstraintLayout root and a PhotoView, the zoomable image view from the PhotoView
 * library, both passed to the constructor; getRoot returns the layout.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewBinding implements ViewBinding {
   public final PhotoView photoView;
   public final ConstraintLayout root;
   public PhotoViewBinding(final ConstraintLayout root,
       final PhotoView photoView) {
      this.root = root;
      this.photoView = photoView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
