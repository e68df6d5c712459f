/*
 * Binds the item_category_effect_video layout, a frame root with one text view. Both inflate
 * overloads end in bind, which requires the text view to exist among the root's descendants and
 * throws otherwise. A returned binding therefore always has a non-null secondText.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/** View binding of layout/item_category_effect_video.xml. */
public final class ItemCategoryEffectVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView secondText;

  private ItemCategoryEffectVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryEffectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false skips addView, so no parent is needed, and the inflated
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryEffectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_effect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryEffectVideoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a lookup that fails breaks out with id still holding the id it tried, so the
    // code after the block knows which view was missing.
    missingId: {
      id = R.id.secondText;
      // findChildViewById searches only the root's descendants, not the root itself.
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemCategoryEffectVideoBinding((FrameLayout) rootView, secondText);
    }
    // getResourceName gives the full name, in the form package:id/secondText, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
