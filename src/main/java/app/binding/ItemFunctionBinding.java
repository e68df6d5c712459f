/*
 * Binds one editor tool item, an icon and a name under a ConstraintLayout root. inflate builds the
 * tree and calls bind, which requires both children to exist and throws for the first missing one.
 * The one-argument inflate has no parent.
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
 * Binding of item_function: icon and name of one editor tool.
 */
public final class ItemFunctionBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView imgFunction;
   public final TextView txtFunction;

   public ItemFunctionBinding(ConstraintLayout root, ImageView imgFunction, TextView txtFunction) {
      this.root = root;
      this.imgFunction = imgFunction;
      this.txtFunction = txtFunction;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static ItemFunctionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attach is false, which keeps the returned view as the item root for bind's cast.
      View view = inflater.inflate(R.layout.item_function, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static ItemFunctionBinding inflate(LayoutInflater inflater) {
      // Without a parent, the root gets no container layout parameters.
      return inflate(inflater, null, false);
   }

   public static ItemFunctionBinding bind(View view) {
      // Records each id as it is looked up so the message names the missing view, for example the
      // imgFunction resource name if the icon is absent.
      int id = 0;
      ImageView imgFunction = ViewBindings.findChildViewById(view, id = R.id.imgFunction);
      if (imgFunction == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView txtFunction = ViewBindings.findChildViewById(view, id = R.id.txtFunction);
      if (txtFunction == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // Only reached when both lookups succeeded.
      return new ItemFunctionBinding((ConstraintLayout) view, imgFunction, txtFunction);
   }
}
