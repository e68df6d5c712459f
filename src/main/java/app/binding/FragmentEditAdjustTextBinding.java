/*
 * Holds typed references to the text-adjust panel: alignment and style icons, plus line-spacing
 * and letter-spacing seek bars with their progress labels. The class has no inflate or bind, so
 * every view arrives through the public constructor, and getRoot only returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/fragment_edit_adjust_text.xml.
 */
public final class FragmentEditAdjustTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView alignLeft;
    public final ImageView alignMiddle;
    public final ImageView alignRight;
    public final SeekBar seekBarLineSpace;
    public final SeekBar seekBarSpaceLetter;
    public final ImageView textBold;
    public final ImageView textItalic;
    public final ImageView textUnderline;
    public final TextView tvProgressLineSpace;
    public final TextView tvProgressSpaceLetter;

    /**
     * Fields are stored exactly as passed, with no null or type checks. Whatever code builds this
     * binding decides which view backs each field.
     */
    public FragmentEditAdjustTextBinding(ConstraintLayout root, ImageView alignLeft, ImageView alignMiddle, ImageView alignRight, SeekBar seekBarLineSpace, SeekBar seekBarSpaceLetter, ImageView textBold, ImageView textItalic, ImageView textUnderline, TextView tvProgressLineSpace, TextView tvProgressSpaceLetter) {
        this.root = root;
        this.alignLeft = alignLeft;
        this.alignMiddle = alignMiddle;
        this.alignRight = alignRight;
        this.seekBarLineSpace = seekBarLineSpace;
        this.seekBarSpaceLetter = seekBarSpaceLetter;
        this.textBold = textBold;
        this.textItalic = textItalic;
        this.textUnderline = textUnderline;
        this.tvProgressLineSpace = tvProgressLineSpace;
        this.tvProgressSpaceLetter = tvProgressSpaceLetter;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
