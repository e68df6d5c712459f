/*
 * Clears the current sticker in the view model.
 */
package app.edit.transition;

public final class ResetTimelineAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TextToolFragment tool;

    @Override
    public final Object invoke() {
        this.tool.getViewModel().clearCurrentSticker();
        return kotlin.Unit.INSTANCE;
    }

    public ResetTimelineAction(TextToolFragment tool) {
        super(0);
        this.tool = tool;
    }
}
