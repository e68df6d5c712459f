/*
 * Inflates the my-video-created layout and wraps it with typed references to its progress bar,
 * video list and empty-state label. inflate does the lookups itself rather than through a separate
 * bind, and it throws if any of the three views is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of fragment_my_video_created: the studio video list, its empty text and the progress bar.
 */
public final class FragmentMyVideoCreatedBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final ProgressBar progressBar;
   public final RecyclerView rvVideoCreated;
   public final TextView tvEmptyVideoCreated;

   public FragmentMyVideoCreatedBinding(ConstraintLayout root, ProgressBar progressBar, RecyclerView rvVideoCreated, TextView tvEmptyVideoCreated) {
      this.root = root;
      this.progressBar = progressBar;
      this.rvVideoCreated = rvVideoCreated;
      this.tvEmptyVideoCreated = tvEmptyVideoCreated;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static FragmentMyVideoCreatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated detached, so view is the layout's root. It is added to parent only when
      // attachToParent is true, and that case requires a non-null parent.
      View view = inflater.inflate(R.layout.fragment_my_video_created, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // The lookups run after any attaching, so the view is already in the parent when a
      // missing-view exception is thrown.
      ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
      RecyclerView rvVideoCreated = ViewBindings.findChildViewById(view, R.id.rvVideoCreated);
      TextView tvEmptyVideoCreated = ViewBindings.findChildViewById(view, R.id.tvEmptyVideoCreated);
      // The message does not say which of the three lookups failed.
      if (progressBar == null || rvVideoCreated == null || tvEmptyVideoCreated == null) {
         throw new NullPointerException("Missing required view in fragment_my_video_created");
      }
      return new FragmentMyVideoCreatedBinding((ConstraintLayout) view, progressBar, rvVideoCreated, tvEmptyVideoCreated);
   }
}
