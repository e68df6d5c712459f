/*
 * Holds typed references to the five text views of an inflated details dialog. bind looks them up
 * and rejects the whole view if any one of them is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of dialog_details: name, duration, size, saved date and folder of a studio file.
 */
public final class DialogDetailsBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final TextView tvDuration;
   public final TextView tvLocation;
   public final TextView tvName;
   public final TextView tvSaved;
   public final TextView tvSize;

   public DialogDetailsBinding(ConstraintLayout root, TextView tvDuration, TextView tvLocation, TextView tvName, TextView tvSaved, TextView tvSize) {
      this.root = root;
      this.tvDuration = tvDuration;
      this.tvLocation = tvLocation;
      this.tvName = tvName;
      this.tvSaved = tvSaved;
      this.tvSize = tvSize;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static DialogDetailsBinding bind(View view) {
      // findChildViewById searches the descendants of the given view. All five lookups run before
      // any check, so their order does not affect the result.
      TextView tvDuration = ViewBindings.findChildViewById(view, R.id.tvDuration);
      TextView tvLocation = ViewBindings.findChildViewById(view, R.id.tvLocation);
      TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
      TextView tvSaved = ViewBindings.findChildViewById(view, R.id.tvSaved);
      TextView tvSize = ViewBindings.findChildViewById(view, R.id.tvSize);
      // This one combined check has a message that does not say which view was missing, so when it
      // throws, compare the layout against all five IDs.
      if (tvDuration == null || tvLocation == null || tvName == null || tvSaved == null || tvSize == null) {
         throw new NullPointerException("Missing required view in dialog_details");
      }
      // Reached only when all five views are present. A root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new DialogDetailsBinding((ConstraintLayout) view, tvDuration, tvLocation, tvName, tvSaved, tvSize);
   }
}
