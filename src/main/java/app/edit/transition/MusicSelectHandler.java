/*
 * Applies a music pick: marks the item selected, sets it as the music in the edit view model,
 * makes it the adapter's current item and seeks to the end.
 */
package app.edit.transition;

import app.adapter.MusicAdapter2;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

public final class MusicSelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MusicToolFragment tool;

    @Override
    public final Object invoke(Object value) {
        MusicItem item = (MusicItem) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // The item is marked before setMusic, so it is already flagged when the view model
        // receives it.
        item.markSelected();
        this.tool.getEditViewModel().setMusic(item, true);
        MusicAdapter2 adapter = this.tool.adapterMusic;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterMusic");
            // If adapterMusic was never assigned, this throws after the music has already been set
            // in the view model.
            throw null;
        }

        adapter.setCurrentItem(item);
        this.tool.getEditViewModel().seekToEnd();
        return kotlin.Unit.INSTANCE;
    }

    public MusicSelectHandler(MusicToolFragment tool) {
        super(1);
        this.tool = tool;
    }
}
