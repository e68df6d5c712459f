/*
 * Inflates two text-editing layouts into their generated binding objects, each exposed as a Kotlin
 * function-reference singleton. Each INSTANCE is a Function3 that takes a LayoutInflater, a parent
 * and an attach flag, so a generic base fragment can call it without knowing the binding type;
 * TextEditFragment passes BindingInflater.INSTANCE to BaseFragment. invoke inflates without
 * attaching and attaches by hand when asked. It then looks up each required child in a fixed order
 * and either returns the binding or throws NullPointerException naming the first view that is
 * missing.
 */
package textedit;

import app.binding.FragmentEditAdjustTextBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;
import app.binding.FragmentEditTextShadowBinding;
import app.binding.SeekBinding;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Function reference to FragmentEditAdjustTextBinding.inflate; the arity, owner class, name and
 * signature passed to the superclass describe that target, and Kotlin uses them for reflection,
 * toString and equality.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The object holds no state, so one shared instance serves every caller.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if the attach flag is null.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // Only the inflater must be non-null; viewGroup may be null when the flag is false,
        // because it is used only to attach.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which the ConstraintLayout cast at the return relies on; attaching, when wanted, is done
        // on the next lines.
        View inflate = layoutInflater.inflate(R.layout.fragment_edit_adjust_text, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i is set to each ID just before its lookup, so when a lookup returns null and control
        // falls out of the nest, i still holds the missing view's ID. For example, if alignRight
        // is absent, i is R.id.alignRight when the exception is thrown.
        int i = R.id.alignLeft;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.alignLeft);
        if (imageView != null) {
            i = R.id.alignMiddle;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.alignMiddle);
            if (imageView2 != null) {
                i = R.id.alignRight;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.alignRight);
                if (imageView3 != null) {
                    // ctlAlign, ctlLineSpace, ctlSpaceLetter, ctlStyle, ivLetter and ivLineSpace
                    // must exist, but they are not passed to the binding; their lookups only
                    // enforce that they are present.
                    i = R.id.ctlAlign;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ctlAlign);
                    if (constraintLayout != null) {
                        i = R.id.ctlLineSpace;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ctlLineSpace);
                        if (constraintLayout2 != null) {
                            i = R.id.ctlSpaceLetter;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ctlSpaceLetter);
                            if (constraintLayout3 != null) {
                                i = R.id.ctlStyle;
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ctlStyle);
                                if (constraintLayout4 != null) {
                                    i = R.id.ivLetter;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivLetter);
                                    if (imageView4 != null) {
                                        i = R.id.ivLineSpace;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivLineSpace);
                                        if (imageView5 != null) {
                                            i = R.id.seekBarLineSpace;
                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seekBarLineSpace);
                                            if (seekBar != null) {
                                                i = R.id.seekBarSpaceLetter;
                                                SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seekBarSpaceLetter);
                                                if (seekBar2 != null) {
                                                    i = R.id.textBold;
                                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.textBold);
                                                    if (imageView6 != null) {
                                                        i = R.id.textItalic;
                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.textItalic);
                                                        if (imageView7 != null) {
                                                            i = R.id.textUnderline;
                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.textUnderline);
                                                            if (imageView8 != null) {
                                                                i = R.id.tvProgressLineSpace;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvProgressLineSpace);
                                                                if (textView != null) {
                                                                    i = R.id.tvProgressSpaceLetter;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvProgressSpaceLetter);
                                                                    if (textView2 != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's root must be one; the eleven arguments
                                                                        // follow the binding constructor's order.
                                                                        return new FragmentEditAdjustTextBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, seekBar, seekBar2, imageView6, imageView7, imageView8, textView, textView2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the ID into its full
        // resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BindingInflater() {
        // The descriptor names a static inflate(LayoutInflater, ViewGroup, boolean) on the binding
        // class that returns that binding, matching what invoke does by hand.
        super(3, FragmentEditAdjustTextBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentEditAdjustTextBinding;", 0);
    }


/**
 * Same pattern for the shadow layout; because it is a static nested class, callers reach it as
 * BindingInflater.ShadowInflater.INSTANCE.
 */
public static final class ShadowInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public static final ShadowInflater INSTANCE = new ShadowInflater();

    public ShadowInflater() {
        super(3, FragmentEditTextShadowBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentEditTextShadowBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Auto-unboxing throws NullPointerException on a null flag; parent is used only when
        // attaching, as in the outer invoke.
        boolean booleanValue = (Boolean) attachArg;
        View inflate = inflater.inflate(R.layout.fragment_edit_text_shadow, parent, false);
        if (booleanValue) {
            parent.addView(inflate);
        }
        // missingId works like i in the outer invoke and always names the ID whose lookup failed.
        int missingId = R.id.colorPicker;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.colorPicker);
        if (recyclerView != null) {
            missingId = R.id.ctlSeekBar;
            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.ctlSeekBar);
            if (constraintLayout != null) {
                // guideCenter is required but not kept in the binding, like tvX and tvY below.
                missingId = R.id.guideCenter;
                Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.guideCenter);
                if (guideline != null) {
                    missingId = R.id.includeSeekbar;
                    View includeView = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.includeSeekbar);
                    if (includeView != null) {
                        // The include's root is passed to SeekBinding.bind, so the nested binding
                        // is built as soon as the include is found, before the X and Y seek bars
                        // are checked.
                        SeekBinding seekBinding = SeekBinding.bind(includeView);
                        missingId = R.id.seekBarX;
                        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.seekBarX);
                        if (appCompatSeekBar != null) {
                            missingId = R.id.seekBarY;
                            AppCompatSeekBar appCompatSeekBar2 = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.seekBarY);
                            if (appCompatSeekBar2 != null) {
                                missingId = R.id.tvProgressX;
                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvProgressX);
                                if (textView != null) {
                                    missingId = R.id.tvProgressY;
                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvProgressY);
                                    if (textView2 != null) {
                                        missingId = R.id.tvX;
                                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvX);
                                        if (textView3 != null) {
                                            missingId = R.id.tvY;
                                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tvY);
                                            if (textView4 != null) {
                                                // The eight constructor arguments keep the color
                                                // list, seek container, nested seek binding, both
                                                // seek bars and both progress labels.
                                                return new FragmentEditTextShadowBinding((ConstraintLayout) inflate, recyclerView, constraintLayout, seekBinding, appCompatSeekBar, appCompatSeekBar2, textView, textView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
}
