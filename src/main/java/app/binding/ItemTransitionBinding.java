/*
 * Creates or wraps one entry of the transition list: inflate builds item_transition and passes the
 * view to bind, which looks up the shuffle badge, the preview image, the selection mark and the
 * name text in that order. The first lookup that comes back null throws, naming that view's
 * resource id, and when all four succeed they are stored with the root in final fields for the
 * adapter to fill.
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
 * Binding of item_transition: preview, name, group/custom badge and selection mark of one transition.
 */
public final class ItemTransitionBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView ivShuffle;
   public final ImageView ivTransition;
   public final ImageView ivTransitionSelected;
   public final TextView tvNameTransition;

   public ItemTransitionBinding(ConstraintLayout root, ImageView ivShuffle, ImageView ivTransition, ImageView ivTransitionSelected, TextView tvNameTransition) {
      this.root = root;
      this.ivShuffle = ivShuffle;
      this.ivTransition = ivTransition;
      this.ivTransitionSelected = ivTransitionSelected;
      this.tvNameTransition = tvNameTransition;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   /**
    * Inflating with attach false returns the item root itself, not the parent, which bind relies
    * on; attaching is then done by hand when asked, and a true flag needs a non-null parent.
    */
   public static ItemTransitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_transition, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static ItemTransitionBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemTransitionBinding bind(View view) {
      // Lookups run in field order, so when several views are absent only the first one met,
      // ivShuffle before ivTransition and so on, is reported.
      int id = 0;
      ImageView ivShuffle = ViewBindings.findChildViewById(view, id = R.id.ivShuffle);
      if (ivShuffle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView ivTransition = ViewBindings.findChildViewById(view, id = R.id.ivTransition);
      if (ivTransition == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView ivTransitionSelected = ViewBindings.findChildViewById(view, id = R.id.ivTransitionSelected);
      if (ivTransitionSelected == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tvNameTransition = ViewBindings.findChildViewById(view, id = R.id.tvNameTransition);
      if (tvNameTransition == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      return new ItemTransitionBinding((ConstraintLayout) view, ivShuffle, ivTransition, ivTransitionSelected, tvNameTransition);
   }
}
