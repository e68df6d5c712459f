/*
 * A Function3 that builds the panel's view binding from an inflater, a container and an attach
 * flag, passed to BaseFragment as its inflater. It inflates the label text layout and checks by id
 * that the four child views exist: colorPicker, includeSeekbar, labelShapeView and newColorButton.
 * Only the list and the bound seek bar panel go into the RecyclerPanelBinding. If any view is
 * missing, it throws a NullPointerException naming the first missing id.
 */
package textedit;

import app.binding.RecyclerPanelBinding;
import app.binding.SeekBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class LabelTextBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final LabelTextBindingInflater INSTANCE = new LabelTextBindingInflater();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup container = (ViewGroup) obj2;
        boolean attachToRoot = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflates without attaching, then adds the view only when attachToRoot is true; a true
        // flag with a null container fails at addView.
        View view2 = inflater.inflate(com.dorvetor.videoslideshow.videomaker.R.layout.fragment_edit_label_text, container, false);
        if (attachToRoot)
            container.addView(view2);


        // i tracks the id being checked, so the error message names whichever required view was
        // missing first.
        int i = com.dorvetor.videoslideshow.videomaker.R.id.colorPicker;


        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view2, com.dorvetor.videoslideshow.videomaker.R.id.colorPicker);
        if (recyclerView != null) {
            i = com.dorvetor.videoslideshow.videomaker.R.id.includeSeekbar;
            View view3 = ViewBindings.findChildViewById(view2, com.dorvetor.videoslideshow.videomaker.R.id.includeSeekbar);
            if (view3 != null) {
                SeekBinding seekbarBinding = SeekBinding.bind(view3);
                // labelShapeView and newColorButton are only checked to exist; the binding does
                // not keep references to them.
                if (((RecyclerView) ViewBindings.findChildViewById(view2, com.dorvetor.videoslideshow.videomaker.R.id.labelShapeView)) == null) {
                    i = com.dorvetor.videoslideshow.videomaker.R.id.labelShapeView;
                } else if (((AppCompatImageView) ViewBindings.findChildViewById(view2, com.dorvetor.videoslideshow.videomaker.R.id.newColorButton)) == null) {
                    i = com.dorvetor.videoslideshow.videomaker.R.id.newColorButton;


                } else {
                    // The layout's root element must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view2;
                    return new RecyclerPanelBinding(constraintLayout, recyclerView, seekbarBinding);
                }
            }
        }


        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
    }




    public LabelTextBindingInflater() {
        // Arity 3 matches the (inflater, container, attach) parameters that invoke unpacks.
        super(3, RecyclerPanelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentEditLabelTextBinding;", 0);
    }
}
