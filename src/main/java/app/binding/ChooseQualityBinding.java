/*
 * Gives the export quality dialog typed access to its layout, with one text view per named size.
 * Both inflate overloads end in bind. bind looks up each view in turn and throws
 * NullPointerException with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of dialog_choose_quality_export: the four export resolutions.
 */
public final class ChooseQualityBinding implements ViewBinding {
   /**
    * The inflated root, cast in bind.
    */
   public final ConstraintLayout root;
   public final TextView tv1080;
   public final TextView tv1440;
   public final TextView tv480;
   public final TextView tv720;

   /**
    * Public and unchecked; only bind makes sure every view is present.
    */
   public ChooseQualityBinding(ConstraintLayout root, TextView tv1080, TextView tv1440, TextView tv480, TextView tv720) {
      this.root = root;
      this.tv1080 = tv1080;
      this.tv1440 = tv1440;
      this.tv480 = tv480;
      this.tv720 = tv720;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static ChooseQualityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated against parent without attaching, so the parent still supplies layout params.
      View view = inflater.inflate(R.layout.dialog_choose_quality_export, parent, false);
      // attachToParent true requires a non-null parent.
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static ChooseQualityBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ChooseQualityBinding bind(View view) {
      // id starts at 0 but is set before every lookup, so getResourceName always receives a real
      // id.
      int id = 0;
      // Lookups run in field order, so when several views are missing the earliest one is
      // reported; with tv1080 and tv720 both absent, the message names tv1080.
      TextView tv1080 = ViewBindings.findChildViewById(view, id = R.id.tv1080);
      if (tv1080 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tv1440 = ViewBindings.findChildViewById(view, id = R.id.tv1440);
      if (tv1440 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tv480 = ViewBindings.findChildViewById(view, id = R.id.tv480);
      if (tv480 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tv720 = ViewBindings.findChildViewById(view, id = R.id.tv720);
      if (tv720 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // The cast needs a ConstraintLayout root.
      return new ChooseQualityBinding((ConstraintLayout) view, tv1080, tv1440, tv480, tv720);
   }
}
