/*
 * Typed view holder for the magic-effect panel: size and speed seek bars, a category list and an
 * effect list. inflate creates the layout detached, optionally attaches it, and passes it to bind,
 * which checks the four views in order and reports the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

/** View binding of layout/fragment_magic_video.xml. */
public final class FragmentMagicVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarSize;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final RecyclerView categoryRV;

  @NonNull
  public final RecyclerView recyclerEffect;

  private FragmentMagicVideoBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarSize, @NonNull SeekBar seekBarSpeed, @NonNull RecyclerView categoryRV, @NonNull RecyclerView recyclerEffect) {
    this.rootView = rootView;
    this.seekBarSize = seekBarSize;
    this.seekBarSpeed = seekBarSpeed;
    this.categoryRV = categoryRV;
    this.recyclerEffect = recyclerEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attaching. The caller adds the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root is returned. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_magic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagicVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block on a null result leaves
    // id naming the missing view. For example, if seekBarSize and seekBarSpeed are found but
    // categoryRV is absent, the break happens with id equal to R.id.categoryRV, and recyclerEffect
    // is never looked up.
    missingId: {
      id = R.id.seekBarSize;
      SeekBar seekBarSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSize == null) {
        break missingId;
      }

      id = R.id.seekBarSpeed;
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.categoryRV;
      RecyclerView categoryRV = ViewBindings.findChildViewById(rootView, id);
      if (categoryRV == null) {
        break missingId;
      }

      id = R.id.recyclerEffect;
      RecyclerView recyclerEffect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEffect == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new FragmentMagicVideoBinding((LinearLayout) rootView, seekBarSize, seekBarSpeed, categoryRV, recyclerEffect);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
