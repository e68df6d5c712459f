/*
 * No-argument callback that empties frameBottomTwo of the image edit screen and returns Unit.
 * StickerActionListener.onDelete passes it to the VisibilityAnimatorListener it attaches to that
 * panel's animator.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearFrameAction extends Lambda implements Function0 {
    public final EditImageActivity activity;

    @Override
    public final Object invoke() {
        EditImageActivity.bindingOf(activity)
                .frameBottomTwo.removeAllViews();

        return Unit.INSTANCE;
    }

    public ClearFrameAction(EditImageActivity activity) {
        super(0);
        this.activity = activity;
    }
}
