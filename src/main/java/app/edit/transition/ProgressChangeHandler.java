package app.edit.transition;

public final class ProgressChangeHandler extends te.h_2 implements se.l_2 {
    public final EditToolFragment tool;

    @Override
    public final Object b(Object value) {
        int it = ((Number) value).intValue();
        this.tool.getViewModel().setSlideDuration(it);
        this.tool.getViewModel().seekToEnd();
        this.tool.getThumbAdapter().setItems(this.tool.getViewModel().slideShow.slides);
        return he.k_2.a;
    }

    public ProgressChangeHandler(EditToolFragment tool) {
        super(1);
        this.tool = tool;
    }
}
