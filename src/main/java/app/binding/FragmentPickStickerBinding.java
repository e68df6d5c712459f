/*
 * Holds typed references to the sticker picker views: a done button, a category list, a pager of
 * stickers, and a duration group with a seek bar between start and end time labels. inflate
 * creates the layout and hands its root to bind. bind looks up each child by id and passes them
 * all to the constructor in one go. The fields are final, so they keep the views found at bind
 * time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.customview.NonSwipeViewPager;
import com.dorvetor.videoslideshow.videomaker.ui.customview.CutMusicSeekBar;

/**
 * View binding of res/layout/fragment_pick_sticker.xml.
 */
public final class FragmentPickStickerBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to ConstraintLayout, so a root of any other
     * type throws ClassCastException.
     */
    public final ConstraintLayout root;
    public final ImageView imgDone;
    public final RecyclerView categoryRV;
    public final NonSwipeViewPager stickerPager;
    public final LinearLayout groupChangeDuration;
    public final CutMusicSeekBar durationSeekBar;
    public final TextView tvTimeStart;
    public final TextView tvTimeEnd;

    public FragmentPickStickerBinding(ConstraintLayout root, ImageView imgDone, RecyclerView categoryRV, NonSwipeViewPager stickerPager, LinearLayout groupChangeDuration, CutMusicSeekBar durationSeekBar, TextView tvTimeStart, TextView tvTimeEnd) {
        this.root = root;
        this.imgDone = imgDone;
        this.categoryRV = categoryRV;
        this.stickerPager = stickerPager;
        this.groupChangeDuration = groupChangeDuration;
        this.durationSeekBar = durationSeekBar;
        this.tvTimeStart = tvTimeStart;
        this.tvTimeEnd = tvTimeEnd;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FragmentPickStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; attaching is then done by hand when asked.
        View root = inflater.inflate(R.layout.fragment_pick_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPickStickerBinding bind(View root) {
        // Lookups use plain findViewById with no null check, so an id absent from the tree leaves
        // that field null instead of failing here.
        return new FragmentPickStickerBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.imgDone),
                (RecyclerView) root.findViewById(R.id.categoryRV),
                (NonSwipeViewPager) root.findViewById(R.id.stickerPager),
                (LinearLayout) root.findViewById(R.id.groupChangeDuration),
                (CutMusicSeekBar) root.findViewById(R.id.durationSeekBar),
                (TextView) root.findViewById(R.id.tvTimeStart),
                (TextView) root.findViewById(R.id.tvTimeEnd));
    }
}
