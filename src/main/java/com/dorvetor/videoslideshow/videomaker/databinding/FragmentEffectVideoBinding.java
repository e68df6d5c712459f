/*
 * Maps the effect panel's layout onto fields: the blur seek bar with its group and label, and two
 * recycler views. inflate builds the view tree and hands it to bind. bind fetches the five
 * children in order and creates the binding only if all of them exist; otherwise it throws with
 * the name of the first id not found.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/** View binding of layout/fragment_effect_video.xml. */
public final class FragmentEffectVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupSeekbarControl;

  @NonNull
  public final SeekBar seekBarBlur;

  @NonNull
  public final TextView tvBlur;

  @NonNull
  public final RecyclerView categoryRV;

  @NonNull
  public final RecyclerView rvEffect;

  /**
   * Only bind calls this, once all five children are found.
   */
  private FragmentEffectVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupSeekbarControl, @NonNull SeekBar seekBarBlur, @NonNull TextView tvBlur, @NonNull RecyclerView categoryRV, @NonNull RecyclerView rvEffect) {
    this.rootView = rootView;
    this.groupSeekbarControl = groupSeekbarControl;
    this.seekBarBlur = seekBarBlur;
    this.tvBlur = tvBlur;
    this.categoryRV = categoryRV;
    this.rvEffect = rvEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true, the parent, which must then be
    // non-null, gets the root by addView.
    View root = inflater.inflate(R.layout.fragment_effect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectVideoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and goes to the throw, where the current id
    // names the missing view.
    missingId: {
      id = R.id.groupSeekbarControl;
      LinearLayout groupSeekbarControl = ViewBindings.findChildViewById(rootView, id);
      if (groupSeekbarControl == null) {
        break missingId;
      }

      id = R.id.seekBarBlur;
      // Example: if seekBarBlur is absent, the block breaks at this second lookup and tvBlur,
      // categoryRV and rvEffect are never searched.
      SeekBar seekBarBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlur == null) {
        break missingId;
      }

      id = R.id.tvBlur;
      TextView tvBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvBlur == null) {
        break missingId;
      }

      id = R.id.categoryRV;
      RecyclerView categoryRV = ViewBindings.findChildViewById(rootView, id);
      if (categoryRV == null) {
        break missingId;
      }

      id = R.id.rvEffect;
      RecyclerView rvEffect = ViewBindings.findChildViewById(rootView, id);
      if (rvEffect == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentEffectVideoBinding((LinearLayout) rootView, groupSeekbarControl, seekBarBlur, tvBlur, categoryRV, rvEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
