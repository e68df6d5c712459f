/*
 * Binds an already inflated view that contains cancel and OK buttons. bind looks up btnCancel and
 * then btnOk, and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.videoslideshow.videomaker.R;

public final class ButtonBarBinding implements ViewBinding {
   public final AppCompatButton cancelButton;
   public final AppCompatButton okButton;
   public final ConstraintLayout root;
   public ButtonBarBinding(final ConstraintLayout root,
       final AppCompatButton cancelButton, final AppCompatButton okButton) {
      this.root = root;
      this.cancelButton = cancelButton;
      this.okButton = okButton;
   }

   /**
    * Searches only the children of rootView. rootView must itself be a ConstraintLayout, or the
    * cast throws ClassCastException after both lookups have succeeded.
    */
   public static ButtonBarBinding bind(final View rootView) {
      // id follows the lookup in progress. With btnCancel found and btnOk missing, id holds btnOk
      // when the exception is built.
      int id = R.id.btnCancel;
      final AppCompatButton cancelButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (cancelButton != null) {
         id = R.id.btnOk;
         final AppCompatButton okButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnOk);
         if (okButton != null) {
            return new ButtonBarBinding((ConstraintLayout)rootView, cancelButton, okButton);
         }
      }

      // Reached when either lookup returns null; the resource name of the failing ID goes into the
      // message.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
