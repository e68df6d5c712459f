/*
 * Builds a trimming panel around a StickerViewSeekBar: it inflates a layout with a thumbnail
 * strip, the bar and start, end and total time labels, and looks each child up by id into a
 * ComponentOfTest binding. setRange passes the times to the bar and wraps the caller's listener in
 * RangeChangeListener, so each range change reaches the caller and then refreshes the labels
 * through updateTimeTexts. addThumbnail appends CENTER_CROP images, each a tenth of the usable
 * screen width wide; that width is computed lazily once and then cached.
 */
package com.dorvetor.videoslideshow.videomaker.ui.customview;

import databinding.ComponentOfTest;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.extension.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.util.TimeFormatter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

import com.dorvetor.videoslideshow.videomaker.R;

public final class DurationOperatorView extends ConstraintLayout {

    public DurationOperatorView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_STYLE);
    }

    public DurationOperatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Gives the screen width minus a dimen8 margin on each side; for example, 1080 px with 24
        // px margins gives 1032.
        final class ScreenWidthProvider extends Lambda implements Function0 {
            public ScreenWidthProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return DurationOperatorView.this.getResources().getDisplayMetrics().widthPixels
                        - DurationOperatorView.this.getResources().getDimensionPixelOffset(R.dimen.dimen8) * 2;
            }
        }
        // Lazy, so the width is computed on first use and then kept, even if the screen width
        // later changes.
        widthProvider = LazyKt.lazy(new ScreenWidthProvider());

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so that addView adds the layout root as this view's only
        // child.
        View view = inflater.inflate(R.layout.sticker_seekbar_layout, (ViewGroup) this, false);
        addView(view);
        // id is set to each child's id before that child is looked up, so the exception names the
        // first missing one.
        int id = R.id.linear_background_seekBar;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_background_seekBar);
        if (layout != null) {
            id = R.id.sticker_seekBar;
            StickerViewSeekBar bar = (StickerViewSeekBar) ViewBindings.findChildViewById(view, R.id.sticker_seekBar);
            if (bar != null) {
                id = R.id.tvEndTime;
                TextView view1 = (TextView) ViewBindings.findChildViewById(view, R.id.tvEndTime);
                if (view1 != null) {
                    id = R.id.tvStartTime;
                    TextView view2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvStartTime);
                    if (view2 != null) {
                        id = R.id.tvTotalDuration;
                        TextView view3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotalDuration);
                        if (view3 != null) {
                            binding = new ComponentOfTest((ConstraintLayout) view, layout, bar, view1, view2, view3);
                            ViewUtils.show(bar);
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a required child is absent; the message includes its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final Lazy<Integer> widthProvider;
    public final ComponentOfTest binding;
    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
    }

    /**
     * Labels are set from the initial values first, and each call replaces the bar's range
     * listener with a new wrapper.
     */
    public final void setRange(long leftTimeMs, long rightTimeMs, long totalTimeMs, Function2<? super Long, ? super Long, Unit> changeListener) {
        updateTimeTexts(leftTimeMs, rightTimeMs);

        StickerViewSeekBar progressView = binding.stickerSeekBar;
        ViewUtils.show(progressView);
        progressView.setTotalTimeMs(totalTimeMs);
        progressView.setLeftTimeMs(leftTimeMs);
        progressView.setRightTimeMs(rightTimeMs);
        progressView.setChangeTimeRange(new RangeChangeListener(changeListener, this));
    }

    public final void addThumbnail(Bitmap bitmap) {
        AppCompatImageView imageView = new AppCompatImageView(getContext(), null);
        // A tenth of the usable width, for example 1032 / 10 = 103 px, so ten thumbnails fill the
        // strip.
        int widthItem = getWidthScreen() / 10;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthItem, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(layoutParams);
        binding.linearBackgroundSeekBar.addView((View) imageView);
    }
    private final int getWidthScreen() {
        return ((Number) widthProvider.getValue()).intValue();
    }

    /**
     * The total label shows the span length, for example 5000 and 12000 give 7000 ms formatted.
     */
    public final void updateTimeTexts(long l, long r) {
        binding.tvStartTime.setText(TimeFormatter.format(l));
        binding.tvEndTime.setText(TimeFormatter.format(r));
        binding.tvTotalDuration.setText(TimeFormatter.format(r - l));
    }
}
