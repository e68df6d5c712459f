/*
 * Binds one image editor tool item, an icon and a label under a LinearLayout root, by inflating
 * the layout and looking up both children directly in inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of item_function_edit_image: one tool of the image editor strip, icon above label.
 */
public final class ItemFunctionEditImageBinding implements ViewBinding {
   public final LinearLayout root;
   public final ImageView imgFunction;
   public final TextView txtFunction;

   public ItemFunctionEditImageBinding(LinearLayout root, ImageView imgFunction, TextView txtFunction) {
      this.root = root;
      this.imgFunction = imgFunction;
      this.txtFunction = txtFunction;
   }

   public static ItemFunctionEditImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_function_edit_image, parent, false);
      // Adding only when a parent exists lets callers pass null with attachToParent true without
      // failing here.
      if (attachToParent && parent != null) {
         parent.addView(view);
      }
      // Built straight from findViewById, so a missing id gives a null field. The root must be a
      // LinearLayout or the cast throws.
      return new ItemFunctionEditImageBinding((LinearLayout) view, view.findViewById(R.id.imgFunction),
            view.findViewById(R.id.txtFunction));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
