/*
 * Binds the MP3 list fragment's layout; its single inflate method also does the child lookups
 * itself and builds the binding directly.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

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
 * Binding of fragment_my_mp3: the studio MP3 list and its empty text.
 */
public final class FragmentMyMp3Binding implements ViewBinding {
   public final ConstraintLayout root;
   public final RecyclerView rvMyMp3;
   public final TextView tvEmptyAlroZo;

   public FragmentMyMp3Binding(ConstraintLayout root, RecyclerView rvMyMp3, TextView tvEmptyAlroZo) {
      this.root = root;
      this.rvMyMp3 = rvMyMp3;
      this.tvEmptyAlroZo = tvEmptyAlroZo;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   /**
    * Inflation uses parent only for layout parameters; a true attachToParent adds the view
    * afterwards and needs a non-null parent.
    */
   public static FragmentMyMp3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.fragment_my_mp3, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      RecyclerView rvMyMp3 = ViewBindings.findChildViewById(view, R.id.rvMyMp3);
      TextView tvEmptyAlroZo = ViewBindings.findChildViewById(view, R.id.tvEmptyAlroZo);
      // Both lookups run before one combined check, so the message does not tell which of the two
      // views was missing.
      if (rvMyMp3 == null || tvEmptyAlroZo == null) {
         throw new NullPointerException("Missing required view in fragment_my_mp3");
      }
      // The layout root must be a ConstraintLayout, or this cast throws.
      return new FragmentMyMp3Binding((ConstraintLayout) view, rvMyMp3, tvEmptyAlroZo);
   }
}
