/*
 * Binds the item_duration layout: a frame root around one RadioButton. Both inflate overloads
 * reach bind, which demands the radio button be found among the root's descendants and throws
 * naming the id if not. radioDuration is therefore never null in a returned binding.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of item_duration: one duration choice.
 */
public final class ItemDurationBinding implements ViewBinding {
   public final FrameLayout root;
   public final RadioButton radioDuration;

   public ItemDurationBinding(FrameLayout root, RadioButton radioDuration) {
      this.root = root;
      this.radioDuration = radioDuration;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static ItemDurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_duration, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * The single-argument form passes a null parent and false, so addView is never reached.
    */
   public static ItemDurationBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemDurationBinding bind(View view) {
      int id = 0;
      // id is assigned inside the call so the same value feeds the error message below.
      RadioButton radioDuration = ViewBindings.findChildViewById(view, id = R.id.radioDuration);
      if (radioDuration == null) {
         // The message carries the full resource name, such as package:id/radioDuration.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return new ItemDurationBinding((FrameLayout) view, radioDuration);
   }
}
