/*
 * Builds typed view references for the photo picker screen. Both inflate overloads inflate the
 * layout without attaching it, add the root to the parent only on request, and then call bind.
 * bind resolves each child id in turn and returns a binding only when all thirteen are found,
 * wrapping the toolBar child in its own AlbumBinding. The search stops at the first absent id and
 * throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of activity_pick_photo: album toolbar, album list over the image grid, and the panel of
 * selected images with Next.
 */
public final class ActivityPickPhotoBinding implements ViewBinding {
   /**
    * The inflated root itself, cast in bind.
    */
   public final ConstraintLayout root;
   /**
    * Nested binding of the included album toolbar, built from the child with id toolBar.
    */
   public final AlbumBinding toolBar;
   public final FrameLayout groupAlbum;
   public final RecyclerView rvImages;
   public final View layoutEmpty;
   public final ProgressBar progressLoading;
   public final RecyclerView rvAlbum;
   public final Guideline guidelineBot;
   public final ConstraintLayout viewImageSelected;
   public final TextView tvSelectedCount;
   public final ImageView imgClear;
   public final TextView btnNext;
   public final RecyclerView rvSelected;
   public final FrameLayout adContainerView;

   /**
    * Public and unchecked; only bind makes sure that every view exists.
    */
   public ActivityPickPhotoBinding(ConstraintLayout root, AlbumBinding toolBar, FrameLayout groupAlbum, RecyclerView rvImages, View layoutEmpty, ProgressBar progressLoading, RecyclerView rvAlbum, Guideline guidelineBot, ConstraintLayout viewImageSelected, TextView tvSelectedCount, ImageView imgClear, TextView btnNext, RecyclerView rvSelected, FrameLayout adContainerView) {
      this.root = root;
      this.toolBar = toolBar;
      this.groupAlbum = groupAlbum;
      this.rvImages = rvImages;
      this.layoutEmpty = layoutEmpty;
      this.progressLoading = progressLoading;
      this.rvAlbum = rvAlbum;
      this.guidelineBot = guidelineBot;
      this.viewImageSelected = viewImageSelected;
      this.tvSelectedCount = tvSelectedCount;
      this.imgClear = imgClear;
      this.btnNext = btnNext;
      this.rvSelected = rvSelected;
      this.adContainerView = adContainerView;
   }

   @Override
   public final ConstraintLayout getRoot() {
      return this.root;
   }

   public static ActivityPickPhotoBinding inflate(LayoutInflater inflater) {
      // No parent and no attachment; the root gets layout params when the caller attaches it.
      return inflate(inflater, null, false);
   }

   public static ActivityPickPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // inflate always gets false here; the root is added by hand below, so it still takes layout
      // params from the parent when one is given.
      View view = inflater.inflate(R.layout.activity_pick_photo, parent, false);
      // attachToParent true requires a non-null parent, since addView is called on it.
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static ActivityPickPhotoBinding bind(View view) {
      // Holds the id currently being looked up, so after a break it names the view that was
      // missing.
      int id;
      // Each failed lookup breaks out of this labelled block; leaving the block means failure, and
      // only the return inside it means success.
      missingId: {
         id = R.id.toolBar;
         View toolBarView = ViewBindings.findChildViewById(view, id);
         if (toolBarView == null) {
            break missingId;
         }
         // The nested binding is built as soon as its view is found, before the later ids are
         // checked; a later missing id discards it.
         AlbumBinding toolBar = AlbumBinding.bind(toolBarView);
         id = R.id.groupAlbum;
         FrameLayout groupAlbum = ViewBindings.findChildViewById(view, id);
         if (groupAlbum == null) {
            break missingId;
         }
         id = R.id.rvImages;
         RecyclerView rvImages = ViewBindings.findChildViewById(view, id);
         if (rvImages == null) {
            break missingId;
         }
         id = R.id.layoutEmpty;
         View layoutEmpty = ViewBindings.findChildViewById(view, id);
         if (layoutEmpty == null) {
            break missingId;
         }
         id = R.id.progressLoading;
         ProgressBar progressLoading = ViewBindings.findChildViewById(view, id);
         if (progressLoading == null) {
            break missingId;
         }
         id = R.id.rvAlbum;
         RecyclerView rvAlbum = ViewBindings.findChildViewById(view, id);
         if (rvAlbum == null) {
            break missingId;
         }
         id = R.id.guidelineBot;
         // The guideline is part of the view tree, so it is required like any other child.
         Guideline guidelineBot = ViewBindings.findChildViewById(view, id);
         if (guidelineBot == null) {
            break missingId;
         }
         id = R.id.viewImageSelected;
         ConstraintLayout viewImageSelected = ViewBindings.findChildViewById(view, id);
         if (viewImageSelected == null) {
            break missingId;
         }
         id = R.id.tvSelectedCount;
         TextView tvSelectedCount = ViewBindings.findChildViewById(view, id);
         if (tvSelectedCount == null) {
            break missingId;
         }
         id = R.id.imgClear;
         ImageView imgClear = ViewBindings.findChildViewById(view, id);
         if (imgClear == null) {
            break missingId;
         }
         id = R.id.btnNext;
         TextView btnNext = ViewBindings.findChildViewById(view, id);
         if (btnNext == null) {
            break missingId;
         }
         id = R.id.rvSelected;
         RecyclerView rvSelected = ViewBindings.findChildViewById(view, id);
         if (rvSelected == null) {
            break missingId;
         }
         id = R.id.adContainerView;
         FrameLayout adContainerView = ViewBindings.findChildViewById(view, id);
         if (adContainerView == null) {
            break missingId;
         }
         // Reached only when all thirteen lookups succeeded; the cast needs a ConstraintLayout
         // root.
         return new ActivityPickPhotoBinding((ConstraintLayout) view, toolBar, groupAlbum, rvImages, layoutEmpty, progressLoading, rvAlbum, guidelineBot, viewImageSelected, tvSelectedCount, imgClear, btnNext, rvSelected, adContainerView);
      }
      // For example, if rvAlbum is absent, id still holds R.id.rvAlbum and the message carries its
      // full resource name in the form package:id/rvAlbum.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
