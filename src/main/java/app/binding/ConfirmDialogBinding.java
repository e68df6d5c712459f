/*
 * Wraps an already inflated confirm dialog view and holds typed references to its title, message
 * and included button bar. bind looks up each child in turn and throws a NullPointerException
 * naming the first missing ID, so bind never returns a binding with a null view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of dialog_confirm: title, message and the included cancel/ok button bar (iclButton).
 */
public final class ConfirmDialogBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ButtonBarBinding iclButton;
   public final TextView tvMessage;
   public final TextView tvTitle;

   public ConfirmDialogBinding(ConstraintLayout root, ButtonBarBinding iclButton, TextView tvMessage, TextView tvTitle) {
      this.root = root;
      this.iclButton = iclButton;
      this.tvMessage = tvMessage;
      this.tvTitle = tvTitle;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static ConfirmDialogBinding bind(View view) {
      int id = 0;
      // The assignment inside the call leaves id set to the ID just searched, so each error
      // message names exactly the view that was missing. For example, if tvMessage is absent, id
      // holds R.id.tvMessage and getResourceName gives its package:type/entry name.
      View iclButton = ViewBindings.findChildViewById(view, id = R.id.iclButton);
      if (iclButton == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tvMessage = ViewBindings.findChildViewById(view, id = R.id.tvMessage);
      if (tvMessage == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tvTitle = ViewBindings.findChildViewById(view, id = R.id.tvTitle);
      if (tvTitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      // The included bar's view is bound separately through ButtonBarBinding.bind, and that
      // binding is stored.
      return new ConfirmDialogBinding((ConstraintLayout) view, ButtonBarBinding.bind(iclButton), tvMessage, tvTitle);
   }
}
