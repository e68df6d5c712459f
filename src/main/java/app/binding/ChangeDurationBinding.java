/*
 * Creates typed references for the duration dialog's layout. Both inflate overloads lead to bind.
 * bind looks up the four children in order and throws NullPointerException naming the first
 * missing id, so any binding it returns has every view set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of dialog_change_duration: the duration choices of one slide.
 */
public final class ChangeDurationBinding implements ViewBinding {
   /**
    * The inflated root, cast in bind.
    */
   public final ConstraintLayout root;
   public final TextView btn1Photo;
   public final TextView btnAllPhoto;
   public final ImageView ivClose;
   public final RecyclerView rvDuration;

   /**
    * Public and unchecked; only bind checks that the views exist.
    */
   public ChangeDurationBinding(ConstraintLayout root, TextView btn1Photo, TextView btnAllPhoto, ImageView ivClose, RecyclerView rvDuration) {
      this.root = root;
      this.btn1Photo = btn1Photo;
      this.btnAllPhoto = btnAllPhoto;
      this.ivClose = ivClose;
      this.rvDuration = rvDuration;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static ChangeDurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated against parent without attaching, so layout params come from parent when one is
      // given.
      View view = inflater.inflate(R.layout.dialog_change_duration, parent, false);
      // attachToParent true requires a non-null parent.
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static ChangeDurationBinding inflate(LayoutInflater inflater) {
      // No parent, so the view gets layout params only when the caller adds it somewhere.
      return inflate(inflater, null, false);
   }

   public static ChangeDurationBinding bind(View view) {
      // id is reassigned before each lookup, so any error message names the id that was just
      // tried.
      int id = 0;
      // findChildViewById looks among the root's descendants, not at the root itself.
      TextView btn1Photo = ViewBindings.findChildViewById(view, id = R.id.btn1Photo);
      if (btn1Photo == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView btnAllPhoto = ViewBindings.findChildViewById(view, id = R.id.btnAllPhoto);
      if (btnAllPhoto == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView ivClose = ViewBindings.findChildViewById(view, id = R.id.ivClose);
      if (ivClose == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      RecyclerView rvDuration = ViewBindings.findChildViewById(view, id = R.id.rvDuration);
      if (rvDuration == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // The cast needs a ConstraintLayout root.
      return new ChangeDurationBinding((ConstraintLayout) view, btn1Photo, btnAllPhoto, ivClose, rvDuration);
   }
}
