/*
 * Binds the ratio tool layout, exposing five card containers and five border images under a
 * ConstraintLayout root. inflate builds the tree, optionally adds it to a parent, and calls bind;
 * the one-argument form passes no parent. bind looks up all ten children one at a time and throws
 * as soon as one is missing, so a returned binding has no null field. It checks the five cards
 * first, then the five borders, which decides which id is reported when several are absent.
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
 * Binding of fragment_tool_ratio: five ratio cards, in AspectRatio order, each with a selection border.
 */
public final class FragmentToolRatioBinding implements ViewBinding {
   public final ConstraintLayout root;
   /**
    * The five card fields map one to one onto the ids cardView1 to cardView5, in that order.
    */
   public final ConstraintLayout cardView1;
   public final ConstraintLayout cardView2;
   public final ConstraintLayout cardView3;
   public final ConstraintLayout cardView4;
   public final ConstraintLayout cardView5;
   /**
    * The border fields likewise map onto imgBorder1 to imgBorder5. Nothing in this class links a
    * border to a card.
    */
   public final ImageView imgBorder1;
   public final ImageView imgBorder2;
   public final ImageView imgBorder3;
   public final ImageView imgBorder4;
   public final ImageView imgBorder5;

   public FragmentToolRatioBinding(ConstraintLayout root, ConstraintLayout cardView1, ConstraintLayout cardView2, ConstraintLayout cardView3, ConstraintLayout cardView4, ConstraintLayout cardView5, ImageView imgBorder1, ImageView imgBorder2, ImageView imgBorder3, ImageView imgBorder4, ImageView imgBorder5) {
      this.root = root;
      this.cardView1 = cardView1;
      this.cardView2 = cardView2;
      this.cardView3 = cardView3;
      this.cardView4 = cardView4;
      this.cardView5 = cardView5;
      this.imgBorder1 = imgBorder1;
      this.imgBorder2 = imgBorder2;
      this.imgBorder3 = imgBorder3;
      this.imgBorder4 = imgBorder4;
      this.imgBorder5 = imgBorder5;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static FragmentToolRatioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attach is always false here, so the returned view is this layout's root, not the parent,
      // and bind's cast to ConstraintLayout applies to it.
      View view = inflater.inflate(R.layout.fragment_tool_ratio, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static FragmentToolRatioBinding inflate(LayoutInflater inflater) {
      // Without a parent, the root gets no container layout parameters until it is added
      // somewhere.
      return inflate(inflater, null, false);
   }

   public static FragmentToolRatioBinding bind(View view) {
      // Tracks the id of each lookup as it happens, so the thrown message can name the view that
      // was missing.
      int id = 0;
      ConstraintLayout cardView1 = ViewBindings.findChildViewById(view, id = R.id.cardView1);
      if (cardView1 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ConstraintLayout cardView2 = ViewBindings.findChildViewById(view, id = R.id.cardView2);
      if (cardView2 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ConstraintLayout cardView3 = ViewBindings.findChildViewById(view, id = R.id.cardView3);
      if (cardView3 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ConstraintLayout cardView4 = ViewBindings.findChildViewById(view, id = R.id.cardView4);
      if (cardView4 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ConstraintLayout cardView5 = ViewBindings.findChildViewById(view, id = R.id.cardView5);
      if (cardView5 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // Reached only after all five cards were found. If imgBorder3 alone is missing, id is
      // R.id.imgBorder3 when its check fails, and the message names it.
      ImageView imgBorder1 = ViewBindings.findChildViewById(view, id = R.id.imgBorder1);
      if (imgBorder1 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView imgBorder2 = ViewBindings.findChildViewById(view, id = R.id.imgBorder2);
      if (imgBorder2 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView imgBorder3 = ViewBindings.findChildViewById(view, id = R.id.imgBorder3);
      if (imgBorder3 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView imgBorder4 = ViewBindings.findChildViewById(view, id = R.id.imgBorder4);
      if (imgBorder4 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView imgBorder5 = ViewBindings.findChildViewById(view, id = R.id.imgBorder5);
      if (imgBorder5 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // The view passed in becomes the binding's root and is cast rather than searched for; a root
      // of another type throws ClassCastException.
      return new FragmentToolRatioBinding((ConstraintLayout) view, cardView1, cardView2, cardView3, cardView4, cardView5, imgBorder1, imgBorder2, imgBorder3, imgBorder4, imgBorder5);
   }
}
