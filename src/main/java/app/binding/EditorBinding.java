package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds ten view references plus a nested PanelRootBinding for an included layout; getRoot returns
 * only the outer ConstraintLayout.
 */
public final class EditorBinding implements ViewBinding {
   public final FrameLayout frameBottom;
   public final FrameLayout frameContainer;
   public final FrameLayout frameExtra;
   public final FrameLayout frameMiddle;
   public final FrameLayout frameTop;
   public final PanelRootBinding includedPanel;
   public final AppCompatImageButton actionButton;
   public final AppCompatImageView iconView;
   public final TextView labelText;
   public final RecyclerView listView;
   public final ConstraintLayout root;
   /**
    * Parameter order differs from field declaration order. Four parameters share the FrameLayout
    * type, so passing them in the wrong slots compiles and binds the wrong frame.
    */
   public EditorBinding(final ConstraintLayout root, final FrameLayout frameContainer,
       final TextView labelText, final FrameLayout frameTop,
       final FrameLayout frameMiddle, final FrameLayout frameBottom,
       final PanelRootBinding includedPanel, final AppCompatImageView iconView,
       final AppCompatImageButton actionButton, final FrameLayout frameExtra,
       final RecyclerView listView) {
      this.root = root;
      this.frameContainer = frameContainer;
      this.labelText = labelText;
      this.frameTop = frameTop;
      this.frameMiddle = frameMiddle;
      this.frameBottom = frameBottom;
      this.includedPanel = includedPanel;
      this.iconView = iconView;
      this.actionButton = actionButton;
      this.frameExtra = frameExtra;
      this.listView = listView;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
