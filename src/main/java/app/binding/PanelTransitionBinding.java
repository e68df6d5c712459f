/*
 * Creates or wraps the transition panel: inflate builds panel_transition and passes it to bind,
 * which finds the two apply buttons, the back button, the thumbnail and transition RecyclerViews
 * and the tvClips text. Lookups run in field order and the first missing view throws, naming its
 * resource, so a panel built by bind holds all six children. The RecyclerViews are only found
 * here; their adapters and layout managers must be set by the caller.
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
 * Binding of panel_transition: the per-slide transition panel (transition list, slide thumbnails, apply buttons).
 */
public final class PanelTransitionBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ImageView ivApplyAll;
   public final ImageView ivApplyTransition;
   public final ImageView ivBack;
   public final RecyclerView rvThumbnail;
   public final RecyclerView rvTransition;
   public final TextView tvClips;

   public PanelTransitionBinding(ConstraintLayout root, ImageView ivApplyAll, ImageView ivApplyTransition, ImageView ivBack, RecyclerView rvThumbnail, RecyclerView rvTransition, TextView tvClips) {
      this.root = root;
      this.ivApplyAll = ivApplyAll;
      this.ivApplyTransition = ivApplyTransition;
      this.ivBack = ivBack;
      this.rvThumbnail = rvThumbnail;
      this.rvTransition = rvTransition;
      this.tvClips = tvClips;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static PanelTransitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Attach false makes inflate return the panel root, not the parent, which bind needs; the
      // parent only supplies layout params, and addView below attaches when asked, which then
      // needs a non-null parent.
      View view = inflater.inflate(R.layout.panel_transition, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static PanelTransitionBinding inflate(LayoutInflater inflater) {
      // Builds a detached panel with no parent, so layout params from the XML root are not applied
      // until the caller adds it to a container.
      return inflate(inflater, null, false);
   }

   public static PanelTransitionBinding bind(View view) {
      // id holds the id of the lookup just made so the exception message names the missing view.
      int id = 0;
      ImageView ivApplyAll = ViewBindings.findChildViewById(view, id = R.id.ivApplyAll);
      if (ivApplyAll == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView ivApplyTransition = ViewBindings.findChildViewById(view, id = R.id.ivApplyTransition);
      if (ivApplyTransition == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      ImageView ivBack = ViewBindings.findChildViewById(view, id = R.id.ivBack);
      if (ivBack == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      RecyclerView rvThumbnail = ViewBindings.findChildViewById(view, id = R.id.rvThumbnail);
      if (rvThumbnail == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      RecyclerView rvTransition = ViewBindings.findChildViewById(view, id = R.id.rvTransition);
      if (rvTransition == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tvClips = ViewBindings.findChildViewById(view, id = R.id.tvClips);
      if (tvClips == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // The root cast throws ClassCastException if panel_transition's root is not a
      // ConstraintLayout.
      return new PanelTransitionBinding((ConstraintLayout) view, ivApplyAll, ivApplyTransition, ivBack, rvThumbnail, rvTransition, tvClips);
   }
}
