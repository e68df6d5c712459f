/*
 * Asks the edit view model to change its playing state.
 */
package app.edit.transition;

public final class ResetMusicAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MusicToolFragment tool;

    @Override
    public final Object invoke() {
        this.tool.getEditViewModel().changeStatePlaying();
        return kotlin.Unit.INSTANCE;
    }

    public ResetMusicAction(MusicToolFragment tool) {
        super(0);
        this.tool = tool;
    }
}
