package app.edit.transition;

public final class ResetMusicAction extends te.h_2 implements se.a_2 {
    public final MusicToolFragment tool;

    @Override
    public final Object c() {
        // This only toggles playback; the chosen music itself is not changed here.
        this.tool.getEditViewModel().togglePlayback();
        return he.k_2.a;
    }

    public ResetMusicAction(MusicToolFragment tool) {
        super(0);
        this.tool = tool;
    }
}
