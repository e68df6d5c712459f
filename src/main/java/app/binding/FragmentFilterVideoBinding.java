/*
 * Typed view holder for the video filter panel: a filter list plus an intensity group with its
 * seek bar and value label. inflate creates the layout detached, optionally adds it to the parent,
 * and passes it to bind, which checks each view in a fixed order and throws on the first one that
 * is absent.
 */
package app.binding;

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

/** View binding of layout/fragment_filter_video.xml. */
public final class FragmentFilterVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupSeekbarIntensity;

  @NonNull
  public final SeekBar seekBarIntensity;

  @NonNull
  public final TextView tvIntensity;

  @NonNull
  public final RecyclerView recyclerFilterVideo;

  private FragmentFilterVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupSeekbarIntensity, @NonNull SeekBar seekBarIntensity, @NonNull TextView tvIntensity, @NonNull RecyclerView recyclerFilterVideo) {
    this.rootView = rootView;
    this.groupSeekbarIntensity = groupSeekbarIntensity;
    this.seekBarIntensity = seekBarIntensity;
    this.tvIntensity = tvIntensity;
    this.recyclerFilterVideo = recyclerFilterVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attaching, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout's root. parent must be non-null
    // when attachToParent is true, because it is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_filter_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterVideoBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block in which each step stores its ID in id before searching, and a failed
    // search breaks out of the block. The code after the block therefore always knows which ID was
    // missing. For example, if seekBarIntensity is absent, id holds R.id.seekBarIntensity and the
    // message names that resource.
    missingId: {
      id = R.id.groupSeekbarIntensity;
      LinearLayout groupSeekbarIntensity = ViewBindings.findChildViewById(rootView, id);
      if (groupSeekbarIntensity == null) {
        break missingId;
      }

      id = R.id.seekBarIntensity;
      SeekBar seekBarIntensity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarIntensity == null) {
        break missingId;
      }

      id = R.id.tvIntensity;
      TextView tvIntensity = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensity == null) {
        break missingId;
      }

      id = R.id.recyclerFilterVideo;
      RecyclerView recyclerFilterVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterVideo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; returning here skips the throw below. A root
      // that is not a LinearLayout throws ClassCastException.
      return new FragmentFilterVideoBinding((LinearLayout) rootView, groupSeekbarIntensity, seekBarIntensity, tvIntensity, recyclerFilterVideo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
