/*
 * Binds an editor screen's inflated root to ten child views: frames, a save button, an image, a
 * back label, a tool list and a progress panel. bind looks up every ID from one array in order and
 * stops at the first that is missing. It then casts each found view by its index into the
 * constructor. The progress panel is wrapped as a PanelRootBinding around the found view rather
 * than bound child by child.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videoslideshow.videomaker.R;

public final class EditorBinding implements ViewBinding {
   public final FrameLayout frameBottomTwo;
   public final FrameLayout adContainerView;
   public final FrameLayout stickerContainer;
   public final FrameLayout frameBottomOne;
   public final FrameLayout flAllFunctionEditor;
   public final PanelRootBinding iclProgressBar;
   public final AppCompatImageButton btnSave;
   public final AppCompatImageView imageEdit;
   public final TextView ivBack;
   public final RecyclerView toolRV;
   public final ConstraintLayout root;
   public EditorBinding(final ConstraintLayout root, final FrameLayout adContainerView,
       final TextView ivBack, final FrameLayout flAllFunctionEditor,
       final FrameLayout frameBottomOne, final FrameLayout frameBottomTwo,
       final PanelRootBinding iclProgressBar, final AppCompatImageView imageEdit,
       final AppCompatImageButton btnSave, final FrameLayout stickerContainer,
       final RecyclerView toolRV) {
      this.root = root;
      this.adContainerView = adContainerView;
      this.ivBack = ivBack;
      this.flAllFunctionEditor = flAllFunctionEditor;
      this.frameBottomOne = frameBottomOne;
      this.frameBottomTwo = frameBottomTwo;
      this.iclProgressBar = iclProgressBar;
      this.imageEdit = imageEdit;
      this.btnSave = btnSave;
      this.stickerContainer = stickerContainer;
      this.toolRV = toolRV;
   }

   public static EditorBinding bind(View view) {
      // The order of this array must match the indexed casts below: index 0 becomes
      // adContainerView, 1 ivBack, 5 iclProgressBar, 9 toolRV. Reordering one without the other
      // gives mismatched fields or a ClassCastException.
      int[] ids = {R.id.adContainerView, R.id.ivBack, R.id.flAllFunctionEditor, R.id.frameBottomOne, R.id.frameBottomTwo,
            R.id.iclProgressBar, R.id.imageEdit, R.id.btnSave, R.id.stickerContainer, R.id.toolRV};
      View[] views = new View[ids.length];
      for (int i = 0; i < ids.length; i++) {
         // Each result is checked before the next lookup, so the loop stops at the first absent
         // ID. If index 5 is missing, indexes 6 to 9 are never searched and the message names
         // iclProgressBar.
         views[i] = ViewBindings.findChildViewById(view, ids[i]);
         if (views[i] == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
         }
      }
      // Casts run only after all ten views are found. The view at index 5 must be a
      // ConstraintLayout, because it becomes the root of a new PanelRootBinding and none of its
      // children are checked.
      return new EditorBinding((ConstraintLayout) view, (FrameLayout) views[0], (TextView) views[1], (FrameLayout) views[2],
            (FrameLayout) views[3], (FrameLayout) views[4], new PanelRootBinding((ConstraintLayout) views[5]),
            (AppCompatImageView) views[6], (AppCompatImageButton) views[7], (FrameLayout) views[8], (RecyclerView) views[9]);
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
