package app.edit.transition;

public final class ResetTimelineAction extends te.h_2 implements se.a_2 {
    public final TextToolFragment tool;

    @Override
    public final Object c() {
        // Nothing besides clearCurrentSticker is called, so no other state changes here.
        this.tool.getViewModel().clearCurrentSticker();
        return he.k_2.a;
    }

    public ResetTimelineAction(TextToolFragment tool) {
        super(0);
        this.tool = tool;
    }
}
