/*
 * Inflates fragment_tool_duration and keeps its time-selection sticker view and description text.
 * inflate never lets the inflater attach the view; when asked to, it adds the view to the parent
 * itself before any child lookup. It then requires selectTime and txtDes in that order and throws
 * a NullPointerException naming the one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.SelectTimeStickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvetor.videoslideshow.videomaker.R;

public final class StickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SelectTimeStickerView timeStickerView;

  public StickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectTimeStickerView timeStickerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.timeStickerView = timeStickerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  public static StickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Because attach is done by hand after inflating, parent must be non-null whenever
    // attachToParent is true, otherwise addView throws NullPointerException.
    View view = inflater.inflate(R.layout.fragment_tool_duration, parent, false);
    if (attachToParent) {
      // The view is added before the lookups run, so a missing child throws after the view is
      // already in the parent.
      parent.addView(view);
    }
    // id is reassigned before each lookup, so the message names selectTime if the first lookup
    // fails and txtDes if only the second does.
    int id = R.id.selectTime;
    SelectTimeStickerView timeStickerView = ViewBindings.findChildViewById(view, id);
    if (timeStickerView != null) {
      id = R.id.txtDes;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView != null) {
        return new StickerBinding((ConstraintLayout) view, timeStickerView, textView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
