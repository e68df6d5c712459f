/*
 * Click handler for one album-video row: it holds the adapter, position and video given when the
 * row was bound, and hands the last two to the adapter's selection callback on a tap.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.AlbumVideo;

public final class AlbumVideoClickListener implements View.OnClickListener {
    public final AlbumAdapter2 owner;
    public final int position;
    public final AlbumVideo video;

    public AlbumVideoClickListener(AlbumAdapter2 albumAdapter2, int i, AlbumVideo albumVideo) {
        this.owner = albumAdapter2;
        this.position = i;
        this.video = albumVideo;
    }

    @Override
    public final void onClick(View view) {
        this.owner.getOnAlbumSelected().invoke(this.position, this.video);
    }
}
