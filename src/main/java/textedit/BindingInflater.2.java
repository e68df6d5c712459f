package textedit;

import app.binding.FragmentEditTextShadowBinding;
import app.binding.SeekBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Inflates fragment_edit_text_shadow and binds its views. If a required view is not found, it
 * throws with the resource name of the first one missing.
 */
public final class BindingInflater extends te.g_2 implements se.q_2 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(FragmentEditTextShadowBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentEditTextShadowBinding;");
    }

    @Override
    public final Object i(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean booleanValue = (Boolean) attachArg;
        // Always inflates with attachToRoot false and adds the view manually, so the inflated root
        // is what gets bound, never the parent.
        View inflate = inflater.inflate(R.layout.fragment_edit_text_shadow, parent, false);
        if (booleanValue) {
            parent.addView(inflate);
        }
        // missingId is advanced before each lookup, so a null result reports exactly that view.
        // The lookups run in this order.
        int missingId = R.id.colorPicker;
        RecyclerView recyclerView = (RecyclerView) z9.a_2.f(inflate, R.id.colorPicker);
        if (recyclerView != null) {
            missingId = R.id.ctlSeekBar;
            ConstraintLayout constraintLayout = (ConstraintLayout) z9.a_2.f(inflate, R.id.ctlSeekBar);
            if (constraintLayout != null) {
                missingId = R.id.guideCenter;
                Guideline guideline = (Guideline) z9.a_2.f(inflate, R.id.guideCenter);
                if (guideline != null) {
                    missingId = R.id.includeSeekbar;
                    View includeView = z9.a_2.f(inflate, R.id.includeSeekbar);
                    if (includeView != null) {
                        // The included seek bar is bound through its own binding.
                        SeekBinding seekBinding = SeekBinding.bind(includeView);
                        missingId = R.id.seekBarX;
                        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) z9.a_2.f(inflate, R.id.seekBarX);
                        if (appCompatSeekBar != null) {
                            missingId = R.id.seekBarY;
                            AppCompatSeekBar appCompatSeekBar2 = (AppCompatSeekBar) z9.a_2.f(inflate, R.id.seekBarY);
                            if (appCompatSeekBar2 != null) {
                                missingId = R.id.tvProgressX;
                                TextView textView = (TextView) z9.a_2.f(inflate, R.id.tvProgressX);
                                if (textView != null) {
                                    missingId = R.id.tvProgressY;
                                    TextView textView2 = (TextView) z9.a_2.f(inflate, R.id.tvProgressY);
                                    if (textView2 != null) {
                                        missingId = R.id.tvX;
                                        // tvX and tvY must be present even though the binding does
                                        // not receive them.
                                        TextView textView3 = (TextView) z9.a_2.f(inflate, R.id.tvX);
                                        if (textView3 != null) {
                                            missingId = R.id.tvY;
                                            TextView textView4 = (TextView) z9.a_2.f(inflate, R.id.tvY);
                                            if (textView4 != null) {
                                                // The layout root must be a ConstraintLayout because
                                                // of this cast.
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
