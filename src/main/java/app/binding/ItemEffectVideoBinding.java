/*
 * Binds the effect video item: a frame holding the effect preview, a border view and the effect
 * name, under a LinearLayout root. Both inflate forms delegate to bind, which finds each child in
 * turn. On the first one missing, bind leaves a labelled block to throw a single exception naming
 * it. The constructor is private, so a binding exists only after all four children were found.
 */
package app.binding;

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

/** View binding of layout/item_effect_video.xml. */
public final class ItemEffectVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameEffect;

  @NonNull
  public final ImageView ivEffectVideo;

  /**
   * Typed as a plain View, so any view class at that id is accepted.
   */
  @NonNull
  public final View imgBorder;

  @NonNull
  public final TextView txtNameEffectVideo;

  private ItemEffectVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameEffect, @NonNull ImageView ivEffectVideo, @NonNull View imgBorder, @NonNull TextView txtNameEffectVideo) {
    this.rootView = rootView;
    this.frameEffect = frameEffect;
    this.ivEffectVideo = ivEffectVideo;
    this.imgBorder = imgBorder;
    this.txtNameEffectVideo = txtNameEffectVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the returned view the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_effect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below names the view that failed.
    int id;
    missingId: {
      id = R.id.frameEffect;
      FrameLayout frameEffect = ViewBindings.findChildViewById(rootView, id);
      if (frameEffect == null) {
        break missingId;
      }

      id = R.id.ivEffectVideo;
      ImageView ivEffectVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectVideo == null) {
        break missingId;
      }

      id = R.id.imgBorder;
      View imgBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder == null) {
        // Reaching here means frameEffect and ivEffectVideo were found; id stays R.id.imgBorder
        // for the message.
        break missingId;
      }

      id = R.id.txtNameEffectVideo;
      TextView txtNameEffectVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtNameEffectVideo == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another class throws ClassCastException.
      return new ItemEffectVideoBinding((LinearLayout) rootView, frameEffect, ivEffectVideo, imgBorder, txtNameEffectVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
