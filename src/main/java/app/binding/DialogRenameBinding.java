/*
 * Wraps an inflated rename dialog, exposing the name field, its clear icon and the included button
 * bar. bind refuses to bind if any of the three is absent.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of dialog_rename: the name field, its clear button and the included cancel/ok bar.
 */
public final class DialogRenameBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView btnDelete;
   public final EditText edtText;
   public final ButtonBarBinding iclButton;

   public DialogRenameBinding(ConstraintLayout root, ImageView btnDelete, EditText edtText, ButtonBarBinding iclButton) {
      this.root = root;
      this.btnDelete = btnDelete;
      this.edtText = edtText;
      this.iclButton = iclButton;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static DialogRenameBinding bind(View view) {
      ImageView btnDelete = ViewBindings.findChildViewById(view, R.id.btnDelete);
      EditText edtText = ViewBindings.findChildViewById(view, R.id.edtText);
      // The include is looked up as a plain View because only its root is needed here;
      // ButtonBarBinding.bind resolves the children inside it when the binding is built below.
      View iclButton = ViewBindings.findChildViewById(view, R.id.iclButton);
      // A single message covers all three views, so it does not identify which lookup returned
      // null.
      if (btnDelete == null || edtText == null || iclButton == null) {
         throw new NullPointerException("Missing required view in dialog_rename");
      }
      return new DialogRenameBinding((ConstraintLayout) view, btnDelete, edtText, ButtonBarBinding.bind(iclButton));
   }
}
