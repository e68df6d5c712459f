/*
 * Wraps the sort sheet layout in typed references. inflate is the only factory: it inflates
 * against the parent without attaching, adds the root itself only on request, and then looks up
 * the three children by id with findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of bottom_sheet_sort: the slide sort sheet (cancel, done, thumbnail list); contentView is
 * the root.
 */
public final class BottomSheetSortBinding implements ViewBinding {
   public final LinearLayout contentView;
   public final ImageView imgCancel;
   public final ImageView imgDone;
   public final RecyclerView rvThumbnail;

   /**
    * Private; inflate is its sole caller.
    */
   private BottomSheetSortBinding(LinearLayout contentView, ImageView imgCancel, ImageView imgDone, RecyclerView rvThumbnail) {
      this.contentView = contentView;
      this.imgCancel = imgCancel;
      this.imgDone = imgDone;
      this.rvThumbnail = rvThumbnail;
   }

   public static BottomSheetSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with false gives the root the parent's layout params without adding it
      // twice.
      View view = inflater.inflate(R.layout.bottom_sheet_sort, parent, false);
      // attachToParent true needs a non-null parent.
      if (attachToParent) {
         parent.addView(view);
      }
      // The root must be a LinearLayout for the cast to succeed.
      return new BottomSheetSortBinding((LinearLayout) view, view.findViewById(R.id.imgCancel),
            view.findViewById(R.id.imgDone), view.findViewById(R.id.rvThumbnail));
   }

   @Override
   public final View getRoot() {
      return this.contentView;
   }
}
