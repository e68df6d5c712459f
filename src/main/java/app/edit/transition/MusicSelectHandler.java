package app.edit.transition;

import app.adapter.MusicAdapter2;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

public final class MusicSelectHandler extends te.h_2 implements se.l_2 {
    public final MusicToolFragment tool;

    @Override
    public final Object b(Object value) {
        MusicItem item = (MusicItem) value;
        k3.f_2.h(item, "item");
        // The item is marked selected first, so the view model and the adapter both receive it in
        // that state.
        item.markSelected();
        this.tool.getEditViewModel().setMusic(item, true);
        MusicAdapter2 adapter = this.tool.musicAdapter;
        if (adapter == null) {
            k3.f_2.n("adapterMusic");
            throw null;
        }

        adapter.setCurrentItem(item);
        // This seek runs after the adapter update. If musicAdapter is unset, the handler throws
        // before reaching it.
        this.tool.getEditViewModel().seekToEnd();
        return he.k_2.a;
    }

    public MusicSelectHandler(MusicToolFragment tool) {
        super(1);
        this.tool = tool;
    }
}
