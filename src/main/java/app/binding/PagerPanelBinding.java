/*
 * Creates or wraps the editor toolbar: inflate builds layout_toolbar_edit and passes it to bind,
 * which finds the quality and save text buttons and the back image, throwing on the first one
 * missing. The single-argument inflate gives a detached toolbar whose XML layout params are not
 * applied.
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
 * Binding of the editor's toolbar (layout_toolbar_edit, included as toolBar): back, quality and save.
 */
public final class PagerPanelBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final TextView btnChangeQuality;
   public final TextView btnSave;
   public final ImageView ivBack;

   public PagerPanelBinding(ConstraintLayout root, TextView btnChangeQuality, TextView btnSave, ImageView ivBack) {
      this.root = root;
      this.btnChangeQuality = btnChangeQuality;
      this.btnSave = btnSave;
      this.ivBack = ivBack;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static PagerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the XML layout attributes become layout params; with attach
      // false the call returns the toolbar root, which bind casts to ConstraintLayout.
      View view = inflater.inflate(R.layout.layout_toolbar_edit, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static PagerPanelBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static PagerPanelBinding bind(View view) {
      // id tracks the last looked-up id so the exception message can name whichever view is
      // missing via getResourceName.
      int id = 0;
      TextView btnChangeQuality = ViewBindings.findChildViewById(view, id = R.id.btnChangeQuality);
      if (btnChangeQuality == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView btnSave = ViewBindings.findChildViewById(view, id = R.id.btnSave);
      if (btnSave == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView ivBack = ViewBindings.findChildViewById(view, id = R.id.ivBack);
      if (ivBack == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // Runs only after all three lookups succeeded, so every field of the result is a found view.
      return new PagerPanelBinding((ConstraintLayout) view, btnChangeQuality, btnSave, ivBack);
   }
}
