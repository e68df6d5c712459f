/*
 * Wraps one call for EditTextFragment as a no-argument Kotlin function: invoking it clears the
 * current sticker in that fragment's view model and returns Unit.
 */
package textedit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

 public final class StickerRefreshAction extends Lambda implements Function0 {
    public final EditTextFragment owner;

    public StickerRefreshAction(EditTextFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        EditTextFragment fragment = this.owner;
        fragment.getViewModel().clearCurrentSticker();
        return Unit.INSTANCE;
    }
}
