/*
 * Inflates the border panel layout and wraps it in a RecyclerPagerBinding for TextBorderFragment,
 * which hands the shared INSTANCE to its base class. The root is inflated detached and added to
 * the parent only when the third argument is true. Each required child is then looked up in turn,
 * and the first one missing ends inflation with an exception naming it.
 */
package textedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerPagerBinding;
import app.binding.SeekBinding;
import kotlin.jvm.internal.Intrinsics;
import com.dorvetor.videoslideshow.videomaker.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class TextBorderBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final TextBorderBindingInflater INSTANCE = new TextBorderBindingInflater();

    public TextBorderBindingInflater() {
        // Arity 3 matches invoke's three arguments; the owner, name and signature are reference
        // metadata and take no part in the inflation below.
        super(3, RecyclerPagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentTextBorderLayoutBinding;", 0);
    }

    public RecyclerPagerBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View view = p0.inflate(R.layout.fragment_text_border_layout, p1, false);
        if (p2) {
            // p1 must be non-null whenever p2 is true.
            p1.addView(view);
        }

        // missingId holds the ID currently being looked up, so the message below names the first
        // view that was absent.
        int missingId = R.id.borderColorPicker;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.borderColorPicker);
        if (recyclerView != null) {
            missingId = R.id.includeSeekbar;
            View seekView = ViewBindings.findChildViewById(view, R.id.includeSeekbar);
            if (seekView != null) {
                SeekBinding seekBinding = SeekBinding.bind(seekView);
                return new RecyclerPagerBinding((ConstraintLayout) view, recyclerView, seekBinding);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attach) {
        // The Boolean is unboxed here, so a null attach argument throws.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attach);
    }
}
