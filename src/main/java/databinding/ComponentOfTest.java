/*
 * Gives typed access to the views of the sticker seek bar layout: the caller finds each view
 * itself and passes it to the constructor, since the class has no inflate or bind method, and
 * getRoot hands back the layout's root so it can be added to a parent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerViewSeekBar;

/**
 * View binding of sticker_seekbar_layout: the thumbnail strip, the range bar over it and the
 * start, end and total time labels.
 */
public final class ComponentOfTest implements ViewBinding {
    /**
     * The container that holds the other five views; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final LinearLayout linearBackgroundSeekBar;
    public final StickerViewSeekBar stickerSeekBar;
    public final TextView tvEndTime;
    public final TextView tvStartTime;
    public final TextView tvTotalDuration;

    /**
     * Stores the views as given, with no lookup or null check.
     */
    public ComponentOfTest(ConstraintLayout root, LinearLayout linearBackgroundSeekBar,
            StickerViewSeekBar stickerSeekBar, TextView tvEndTime, TextView tvStartTime,
            TextView tvTotalDuration) {
        this.root = root;
        this.linearBackgroundSeekBar = linearBackgroundSeekBar;
        this.stickerSeekBar = stickerSeekBar;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTotalDuration = tvTotalDuration;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
