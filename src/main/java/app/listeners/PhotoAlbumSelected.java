/*
 * Two-argument album click callback. The first argument, a position, is unboxed and discarded; the
 * second is the Album written to the view model's selectedAlbum. Whatever observes that value
 * reacts to the change, and nothing else happens here.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.model.Album;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Publishes the tapped album as the selected one. */
public final class PhotoAlbumSelected extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final PickPhotoActivity activity;

    public PhotoAlbumSelected(PickPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object p1, Object p2) {
        ((Number) p1).intValue();
        Album album = (Album) p2;
        PickPhotoViewModel viewModel = this.activity.getViewModel();
        viewModel.selectedAlbum.setValue(album);
        return Unit.INSTANCE;
    }
}
