/*
 * Adapts a caller's (left, right) listener into the StickerViewSeekBar callback: it unboxes both
 * times, calls the caller's listener first, then updates the owning view's time labels.
 */
package com.dorvetor.videoslideshow.videomaker.ui.customview;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class RangeChangeListener extends Lambda implements Function2 {

    public RangeChangeListener(Function2<? super Long, ? super Long, Unit> function2, DurationOperatorView durationOperatorView) {
        super(2);
        this.changeListener = (Function2<Long, Long, Unit>) function2;
        this.view = durationOperatorView;
    }
    public final Function2<Long, Long, Unit> changeListener;
    public final DurationOperatorView view;

    @Override
    public final Object invoke(Object left, Object right) {
        // Arguments arrive boxed and are read through Number; the return value is always
        // Unit.INSTANCE.
        long leftTimeMs = ((Number) left).longValue();
        long rightTimeMs = ((Number) right).longValue();
        changeListener.invoke(leftTimeMs, rightTimeMs);
        view.updateTimeTexts(leftTimeMs, rightTimeMs);
        return Unit.INSTANCE;
    }
}
