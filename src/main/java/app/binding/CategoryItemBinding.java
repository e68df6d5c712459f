/*
 * Inflates a layout whose root is itself a TextView and wraps it, so root and labelView refer to
 * the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorvetor.videoslideshow.videomaker.R;

import java.util.Objects;

public final class CategoryItemBinding implements ViewBinding {
   public final TextView root;

   public final TextView labelView;

   public CategoryItemBinding(final TextView rootView, final TextView labelView) {
      this.root = rootView;
      this.labelView = labelView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   /**
    * Does not attach the view to parent. requireNonNull throws with the message "rootView" if
    * inflate returns null, and the cast fails if the layout root is not a TextView.
    */
   public static CategoryItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
      View rootView = inflater.inflate(R.layout.item_category_frame, parent, false);
      Objects.requireNonNull(rootView, "rootView");
      TextView tv = (TextView)rootView;
      // The same view is passed twice because the layout has no child to look up.
      return new CategoryItemBinding(tv, tv);
   }
}
