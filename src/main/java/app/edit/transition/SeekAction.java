package app.edit.transition;

public final class SeekAction extends te.h_2 implements se.l_2 {
    public final EditToolFragment tool;

    @Override
    public final Object b(Object value) {
        // Any Number is accepted; intValue truncates a fraction, so 2.9 renders position 2.
        int it = ((Number) value).intValue();
        this.tool.getViewModel().renderSlideAtPosition(it);
        return he.k_2.a;
    }

    public SeekAction(EditToolFragment tool) {
        super(1);
        this.tool = tool;
    }
}
