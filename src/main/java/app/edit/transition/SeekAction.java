/*
 * Renders the slide at the received position in the view model.
 */
package app.edit.transition;

public final class SeekAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final EditToolFragment tool;

    @Override
    public final kotlin.Unit invoke(Integer value) {
        int it = ((Number) value).intValue();
        this.tool.getViewModel().renderSlideAtPosition(it);
        return kotlin.Unit.INSTANCE;
    }

    public SeekAction(EditToolFragment tool) {
        super(1);
        this.tool = tool;
    }
}
