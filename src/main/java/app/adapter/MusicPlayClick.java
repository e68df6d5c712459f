/*
 * Play-button handler for a track row. It chooses between pausing and selecting the track, using
 * the silent and selected flags captured when the row was bound.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import kotlin.jvm.internal.Intrinsics;

public final class MusicPlayClick implements View.OnClickListener {

    public final boolean silent;
    public final boolean selected;
    public final MusicAdapter2 outer;
    public final MusicItem item;

    public MusicPlayClick(boolean silent, boolean selected, MusicAdapter2 musicAdapter2, MusicItem musicItem) {
        this.silent = silent;
        this.selected = selected;
        this.outer = musicAdapter2;
        this.item = musicItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean silent = this.silent;
        boolean selected = this.selected;
        MusicAdapter2 musicAdapter2 = this.outer;
        MusicItem musicItem = this.item;
        Intrinsics.checkNotNullParameter(musicAdapter2, "this$0");
        Intrinsics.checkNotNullParameter(musicItem, "$item");
        // Only a selected, non-silent track requests a pause. Every other case selects the item;
        // for example, a silent row that is selected still goes to onItemSelected.
        if (!silent && selected) {
            musicAdapter2.onPauseRequested.invoke();
        } else {
            musicAdapter2.onItemSelected.invoke(musicItem);
        }
    }
}
