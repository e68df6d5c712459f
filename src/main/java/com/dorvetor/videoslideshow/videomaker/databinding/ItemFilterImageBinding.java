/*
 * Binds the item_filter_image layout: a linear root with a frame, a filter ImageView, a border
 * view and a name TextView. Both inflate overloads end in bind, which looks the four children up
 * in a fixed order. It stops at the first missing one and throws with its resource name, so a
 * returned binding holds four non-null children.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/** View binding of layout/item_filter_image.xml. */
public final class ItemFilterImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameFilter;

  @NonNull
  public final ImageView ivFilter;

  /**
   * imgBorder is typed as a plain View, so the layout may use any view class under that id.
   */
  @NonNull
  public final View imgBorder;

  @NonNull
  public final TextView txtNameFilter;

  private ItemFilterImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameFilter, @NonNull ImageView ivFilter, @NonNull View imgBorder, @NonNull TextView txtNameFilter) {
    this.rootView = rootView;
    this.frameFilter = frameFilter;
    this.ivFilter = ivFilter;
    this.imgBorder = imgBorder;
    this.txtNameFilter = txtNameFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the item is inflated without parent layout params and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id keeps the last id tried, which names the
    // missing view.
    missingId: {
      id = R.id.frameFilter;
      FrameLayout frameFilter = ViewBindings.findChildViewById(rootView, id);
      if (frameFilter == null) {
        break missingId;
      }

      // Order decides the message: if frameFilter and ivFilter were both absent, id would still be
      // R.id.frameFilter when the block is left, so only frameFilter is reported.
      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.imgBorder;
      View imgBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder == null) {
        break missingId;
      }

      id = R.id.txtNameFilter;
      TextView txtNameFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtNameFilter == null) {
        break missingId;
      }

      return new ItemFilterImageBinding((LinearLayout) rootView, frameFilter, ivFilter, imgBorder, txtNameFilter);
    }
    // For a missing txtNameFilter the message ends with package:id/txtNameFilter, since
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
