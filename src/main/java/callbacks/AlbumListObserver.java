/*
 * Pushes each newly observed album list into the picker activity's album adapter.
 */
package callbacks;

import androidx.lifecycle.Observer;

import app.adapter.AlbumAdapter;

import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.model.Album;

import java.util.ArrayList;

/** Shows the loaded albums in the picker's album list. */
public final class AlbumListObserver implements Observer<ArrayList<Album>> {
    public final PickPhotoActivity activity;

    public AlbumListObserver(PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ArrayList<Album> albums) {
        AlbumAdapter adapter = this.activity.albumAdapter;
        // If the activity has no adapter yet, that list is dropped, and only a later change
        // reaches the adapter.
        if (adapter != null) {
            adapter.setItems(albums);
        }
    }
}
