/*
 * Binds a ConstraintLayout that holds a border image, a SeekBar and a progress TextView. bind
 * checks the three children in the order ivBorder, seekBar, tvProgress and throws a
 * NullPointerException naming the first one missing. The binding keeps the seek bar and the
 * progress text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.videoslideshow.videomaker.R;

public final class SeekBinding implements ViewBinding {
   public final SeekBar seekBar;
   public final TextView progressText;
   public final ConstraintLayout root;
   public SeekBinding(final ConstraintLayout root, final SeekBar seekBar,
       final TextView progressText) {
      this.root = root;
      this.seekBar = seekBar;
      this.progressText = progressText;
   }

   /**
    * The root cast comes after the lookups, so a root that is not a ConstraintLayout but has all
    * three children fails only at construction, with ClassCastException.
    */
   public static SeekBinding bind(final View rootView) {
      // id follows the lookup in progress. If ivBorder and seekBar are found and tvProgress is
      // absent, the message names tvProgress.
      int id = R.id.ivBorder;
      // ivBorder must be present for bind to succeed; the constructor does not receive it.
      final ImageView ivBorder = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivBorder);
      if (ivBorder != null) {
         id = R.id.seekBar;
         final SeekBar seekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.seekBar);
         if (seekBar != null) {
            id = R.id.tvProgress;
            final TextView tvProgress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvProgress);
            if (tvProgress != null) {
               return new SeekBinding((ConstraintLayout)rootView, seekBar, tvProgress);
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
