package app.frame;

import com.dorvetor.videoslideshow.videomaker.model.Album;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;

import java.util.ArrayList;

@me.e_2(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel$refreshData$1$1", f = "PickPhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PickPhotoRefreshJob extends me.h_2 implements se.l_2 {
    public final PickPhotoViewModel model;
    public final ArrayList<Album> albums;

    public PickPhotoRefreshJob(PickPhotoViewModel model, ArrayList<Album> albums, ke.d_2<? super PickPhotoRefreshJob> continuation) {
        super(1, (ke.d_2) continuation);
        this.model = model;
        this.albums = albums;
    }

    @Override
    public final ke.d_2<he.k_2> n(ke.d_2<?> continuation) {
        return (ke.d_2<he.k_2>) (ke.d_2) new PickPhotoRefreshJob(this.model, this.albums, (ke.d_2) continuation);
    }

    @Override
    public final Object b(Object o) {
        ke.d_2 continuation = (ke.d_2) o;
        PickPhotoRefreshJob job = new PickPhotoRefreshJob(this.model, this.albums, continuation);
        he.k_2 unit = he.k_2.a;
        job.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        g0.a_2.g(result);
        this.model.albumList.j(this.albums);
        if (this.model.selectedAlbum.d() == null) {
            // With no selection yet, the first entry is chosen, which the loaders fill with the
            // "All" album. An empty list would make get(0) throw.
            this.model.selectedAlbum.j(this.albums.get(0));
        } else {
            // Re-selects the album with the same bucket id from the new list
            for (Album album : this.albums) {
                // The selection is read again on each pass. After a match it is the new album with
                // the same id, so later comparisons are unchanged. If no id matches, the old album
                // object stays selected.
                String bucketId = album.getBucketId();
                Album selected = this.model.selectedAlbum.d();
                if (k3.f_2.c(bucketId, selected != null ? selected.getBucketId() : null)) {
                    this.model.selectedAlbum.j(album);
                }
            }
        }
        return he.k_2.a;
    }
}
