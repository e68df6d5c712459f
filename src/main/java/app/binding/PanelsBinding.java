/*
 * Collects a root layout, a FrameLayout host, five ConstraintLayout panels and a nested
 * DualModeBinding into one object. Nothing is looked up or checked here; the caller supplies and
 * owns every reference.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PanelsBinding implements ViewBinding {
   public final DualModeBinding toolsPanel;
   public final FrameLayout frameHost;
   public final ConstraintLayout panelFive;
   public final ConstraintLayout panelFour;
   public final ConstraintLayout panelOne;
   public final ConstraintLayout panelThree;
   public final ConstraintLayout panelTwo;
   public final ConstraintLayout root;
   /**
    * Root and the five panels share the ConstraintLayout type, so argument position alone decides
    * which view becomes panelOne through panelFive. frameHost and toolsPanel sit between root and
    * the panels.
    */
   public PanelsBinding(final ConstraintLayout root, final FrameLayout frameHost,
       final DualModeBinding toolsPanel, final ConstraintLayout panelOne,
       final ConstraintLayout panelTwo, final ConstraintLayout panelThree,
       final ConstraintLayout panelFour, final ConstraintLayout panelFive) {
      this.root = root;
      this.toolsPanel = toolsPanel;
      this.frameHost = frameHost;
      this.panelOne = panelOne;
      this.panelTwo = panelTwo;
      this.panelThree = panelThree;
      this.panelFour = panelFour;
      this.panelFive = panelFive;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
