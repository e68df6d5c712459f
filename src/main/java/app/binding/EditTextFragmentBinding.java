/*
 * Typed view holder for the text-editing screen, holding its toolbar icons and tool tabs, a
 * NonSwipeViewPager, a DurationOperatorView and two time labels. inflate creates the layout
 * detached, optionally attaches it to the parent, and hands the root to bind, which fills all
 * twelve child fields by ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.customview.NonSwipeViewPager;
import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;

/**
 * View binding of res/layout/fragment_edit_text.xml.
 */
public final class EditTextFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnCancel;
    public final ImageView btnApply;
    public final TextView btnTextKeyboard;
    public final TextView btnTextFont;
    public final TextView btnTextColor;
    public final TextView btnStickerText;
    public final TextView btnAdjust;
    public final TextView btnTextAnimation;
    public final NonSwipeViewPager viewPager;
    public final DurationOperatorView durationSeekBar;
    public final TextView tvTimeStart;
    public final TextView tvTimeEnd;

    /**
     * Stores references exactly as given, with no checks. bind is the usual source of the
     * arguments, so callers who use this directly must pass views from one inflated tree.
     */
    public EditTextFragmentBinding(ConstraintLayout root, ImageView btnCancel, ImageView btnApply, TextView btnTextKeyboard, TextView btnTextFont, TextView btnTextColor, TextView btnStickerText, TextView btnAdjust, TextView btnTextAnimation, NonSwipeViewPager viewPager, DurationOperatorView durationSeekBar, TextView tvTimeStart, TextView tvTimeEnd) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnApply = btnApply;
        this.btnTextKeyboard = btnTextKeyboard;
        this.btnTextFont = btnTextFont;
        this.btnTextColor = btnTextColor;
        this.btnStickerText = btnStickerText;
        this.btnAdjust = btnAdjust;
        this.btnTextAnimation = btnTextAnimation;
        this.viewPager = viewPager;
        this.durationSeekBar = durationSeekBar;
        this.tvTimeStart = tvTimeStart;
        this.tvTimeEnd = tvTimeEnd;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static EditTextFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the returned root is the layout's own root and not the parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditTextFragmentBinding bind(View root) {
        // Casts only, with no presence checks: an absent ID gives a null field, and a view of
        // another class throws ClassCastException. The arguments are positional, so a new view
        // must be added at the same position both in this call and in the constructor.
        return new EditTextFragmentBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.btnCancel),
                (ImageView) root.findViewById(R.id.btnApply),
                (TextView) root.findViewById(R.id.btnTextKeyboard),
                (TextView) root.findViewById(R.id.btnTextFont),
                (TextView) root.findViewById(R.id.btnTextColor),
                (TextView) root.findViewById(R.id.btnStickerText),
                (TextView) root.findViewById(R.id.btnAdjust),
                (TextView) root.findViewById(R.id.btnTextAnimation),
                (NonSwipeViewPager) root.findViewById(R.id.viewPager),
                (DurationOperatorView) root.findViewById(R.id.durationSeekBar),
                (TextView) root.findViewById(R.id.tvTimeStart),
                (TextView) root.findViewById(R.id.tvTimeEnd));
    }
}
