/*
 * Groups a root ConstraintLayout, a DurationOperatorView and a nested ImageControlsBinding, so one
 * object exposes both the duration control and the apply and cancel images.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;

public final class DurationBinding implements ViewBinding {
   public final DurationOperatorView durationView;
   public final ImageControlsBinding controls;
   public final ConstraintLayout root;
   /**
    * Takes the nested binding as given. One way to create it is ImageControlsBinding.bind, which
    * checks that binding's children.
    */
   public DurationBinding(final ConstraintLayout root,
       final DurationOperatorView durationView, final ImageControlsBinding controls) {
      this.root = root;
      this.durationView = durationView;
      this.controls = controls;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
