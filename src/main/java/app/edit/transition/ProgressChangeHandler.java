/*
 * Sets the slide duration from the received value, seeks to the end, then reloads the thumbnails
 * from the updated slide list.
 */
package app.edit.transition;

public final class ProgressChangeHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final EditToolFragment tool;

    @Override
    public final kotlin.Unit invoke(Integer value) {
        int it = ((Number) value).intValue();
        // Unlike ItemProgressHandler, this passes the value to setSlideDuration and does not read
        // or pass the old total.
        this.tool.getViewModel().setSlideDuration(it);
        this.tool.getViewModel().seekToEnd();
        this.tool.getThumbAdapter().setItems(this.tool.getViewModel().getSlideShow().slides);
        return kotlin.Unit.INSTANCE;
    }

    public ProgressChangeHandler(EditToolFragment tool) {
        super(1);
        this.tool = tool;
    }
}
