/*
 * Binds the tool editing layout so callers reach its thumbnail list and five action labels as
 * typed fields. inflate builds the view tree and passes the root to bind, which requires every
 * child to be present before constructing the binding. The one-argument inflate does the same
 * without a parent. Checks run in field order, and the first missing view stops the bind with an
 * exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of fragment_tool_edit: the slide thumbnails and the duration, add, edit, sort and delete actions.
 */
public final class FragmentToolEditBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final RecyclerView thumbRv;
   public final TextView tvAddImage;
   public final TextView tvDeleteImage;
   public final TextView tvEditDuration;
   public final TextView tvEditImage;
   public final TextView tvSortImage;

   public FragmentToolEditBinding(ConstraintLayout root, RecyclerView thumbRv, TextView tvAddImage, TextView tvDeleteImage, TextView tvEditDuration, TextView tvEditImage, TextView tvSortImage) {
      this.root = root;
      this.thumbRv = thumbRv;
      this.tvAddImage = tvAddImage;
      this.tvDeleteImage = tvDeleteImage;
      this.tvEditDuration = tvEditDuration;
      this.tvEditImage = tvEditImage;
      this.tvSortImage = tvSortImage;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static FragmentToolEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching, so view is the layout root that bind expects to cast.
      View view = inflater.inflate(R.layout.fragment_tool_edit, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   public static FragmentToolEditBinding inflate(LayoutInflater inflater) {
      // With no parent, the inflated root gets no layout parameters from a container, and nothing
      // is attached.
      return inflate(inflater, null, false);
   }

   public static FragmentToolEditBinding bind(View view) {
      // Holds the id of the latest lookup, so each failure message names exactly the view that was
      // not found.
      int id = 0;
      // The assignment inside the call records the id before the lookup. If thumbRv is missing,
      // the error reads "Missing required view with ID: " followed by its resource name, such as
      // package:id/thumbRv.
      RecyclerView thumbRv = ViewBindings.findChildViewById(view, id = R.id.thumbRv);
      if (thumbRv == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tvAddImage = ViewBindings.findChildViewById(view, id = R.id.tvAddImage);
      if (tvAddImage == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tvDeleteImage = ViewBindings.findChildViewById(view, id = R.id.tvDeleteImage);
      if (tvDeleteImage == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tvEditDuration = ViewBindings.findChildViewById(view, id = R.id.tvEditDuration);
      if (tvEditDuration == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tvEditImage = ViewBindings.findChildViewById(view, id = R.id.tvEditImage);
      if (tvEditImage == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      TextView tvSortImage = ViewBindings.findChildViewById(view, id = R.id.tvSortImage);
      if (tvSortImage == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
      // Reached only when all six lookups found their view; the root itself is cast, not looked
      // up.
      return new FragmentToolEditBinding((ConstraintLayout) view, thumbRv, tvAddImage, tvDeleteImage, tvEditDuration, tvEditImage, tvSortImage);
   }
}
