/*
 * Singleton Kotlin function reference that BaseFragment calls to inflate the font-list layout and
 * wrap its root and RecyclerView in a RecyclerSheetBinding for FontTextFragment.
 */
package textedit;

import app.binding.RecyclerSheetBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.videoslideshow.videomaker.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class FontTextBindingInflater extends FunctionReferenceImpl
    implements Function3 {
  public static final FontTextBindingInflater INSTANCE =
      new FontTextBindingInflater();

  public FontTextBindingInflater() {
    // Arity 3 matches invoke's inflater, parent and attach flag; the class, name and signature
    // describe the referenced inflate method.
    super(3, RecyclerSheetBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentFontTextBinding;", 0);
  }

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    LayoutInflater inflater = (LayoutInflater) p0;
    ViewGroup group = (ViewGroup) p1;
    boolean attachToParent = (Boolean) p2;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    // The view is always inflated detached and is only added to the parent when the flag is true,
    // so the parent only has to be non-null in that case.
    View view = inflater.inflate(R.layout.fragment_font_text, group, false);
    if (attachToParent) {
      group.addView(view);
    }
    RecyclerView rvFonts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvFonts);
    if (rvFonts == null) {
      String resourceName = view.getResources().getResourceName(R.id.rvFonts);
      // A layout without rvFonts fails here with the resource name in the message rather than
      // yielding a binding with a null list.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The layout root must be a ConstraintLayout or this cast throws.
    return new RecyclerSheetBinding((ConstraintLayout) view, rvFonts);
  }
}
