/*
 * Click handler for one album row that forwards the row's position and album to the owning
 * adapter's onAlbumClick callback.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.Album;

public final class AlbumClickListener implements View.OnClickListener {
    public final Album album;
    public final AlbumAdapter owner;
    public final int position;

    public AlbumClickListener(AlbumAdapter albumAdapter, int i, Album album) {
        this.owner = albumAdapter;
        this.position = i;
        this.album = album;
    }

    @Override
    public final void onClick(View view) {
        // Passes the position captured at construction, not one looked up at click time.
        this.owner.onAlbumClick.invoke(this.position, this.album);
    }
}
