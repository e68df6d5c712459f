/*
 * Creates or wraps the thumbnail cell of the transition panel: inflate builds
 * item_thumb_image_in_transition, optionally adds it to the parent and passes it to bind, which
 * collects the thumbnail and transition images. Any missing child ends construction with an
 * exception, so a binding made by bind holds both views.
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
 * Binding of item_thumb_image_in_transition: a slide thumbnail and the transition mark after it.
 */
public final class ItemThumbImageInTransitionBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView ivThumb;
   public final ImageView ivTransition;

   public ItemThumbImageInTransitionBinding(ConstraintLayout root, ImageView ivThumb, ImageView ivTransition) {
      this.root = root;
      this.ivThumb = ivThumb;
      this.ivTransition = ivTransition;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static ItemThumbImageInTransitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_thumb_image_in_transition, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static ItemThumbImageInTransitionBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemThumbImageInTransitionBinding bind(View view) {
      // id keeps the id of the lookup just made, so the exception text can name the missing view
      // through getResourceName; if ivTransition is absent, the message ends with its resource
      // name.
      int id = 0;
      ImageView ivThumb = ViewBindings.findChildViewById(view, id = R.id.ivThumb);
      if (ivThumb == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView ivTransition = ViewBindings.findChildViewById(view, id = R.id.ivTransition);
      if (ivTransition == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemThumbImageInTransitionBinding((ConstraintLayout) view, ivThumb, ivTransition);
   }
}
