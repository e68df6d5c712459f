package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.model.Album;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;

/** Publishes the tapped album as the selected one. */
public final class PhotoAlbumSelected extends te.h_2 implements se.p_2 {
    public final PickPhotoActivity activity;

    public PhotoAlbumSelected(PickPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * p1 must be a Number and p2 an Album.
     */
    @Override
    public final Object k(Object p1, Object p2) {
        ((Number) p1).intValue();
        Album album = (Album) p2;
        PickPhotoViewModel viewModel = this.activity.getViewModel();
        viewModel.selectedAlbum.j(album);
        return he.k_2.a;
    }
}
