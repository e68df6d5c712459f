/*
 * Click handler for a track's tick. It passes the held MusicItem to the adapter's onItemSelected
 * and changes no adapter state itself.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import kotlin.jvm.internal.Intrinsics;

public final class MusicItemClick implements View.OnClickListener {

    public final MusicAdapter2 outer;
    public final MusicItem item;

    public MusicItemClick(MusicAdapter2 musicAdapter2, MusicItem musicItem) {
        this.outer = musicAdapter2;
        this.item = musicItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MusicAdapter2 musicAdapter2 = this.outer;
        MusicItem musicItem = this.item;
        Intrinsics.checkNotNullParameter(musicAdapter2, "this$0");
        Intrinsics.checkNotNullParameter(musicItem, "$item");
        // There is no check against selectedItem here, so tapping an already selected track
        // reports it again.
        musicAdapter2.onItemSelected.invoke(musicItem);
    }
}
