package app.frame;

import com.dorvetor.videoslideshow.videomaker.model.AlbumVideo;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel;

import java.util.ArrayList;

@me.e_2(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel$refreshData$1$1", f = "PickVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PickVideoRefreshJob extends me.h_2 implements se.l_2 {
    public final PickVideoViewModel model;
    public final ArrayList<AlbumVideo> albums;

    public PickVideoRefreshJob(PickVideoViewModel model, ArrayList<AlbumVideo> albums, ke.d_2<? super PickVideoRefreshJob> continuation) {
        super(1, (ke.d_2) continuation);
        this.model = model;
        this.albums = albums;
    }

    @Override
    public final ke.d_2<he.k_2> n(ke.d_2<?> continuation) {
        return (ke.d_2<he.k_2>) (ke.d_2) new PickVideoRefreshJob(this.model, this.albums, (ke.d_2) continuation);
    }

    @Override
    public final Object b(Object o) {
        ke.d_2 continuation = (ke.d_2) o;
        PickVideoRefreshJob job = new PickVideoRefreshJob(this.model, this.albums, continuation);
        he.k_2 unit = he.k_2.a;
        job.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        g0.a_2.g(result);
        this.model.albumList.j(this.albums);
        if (this.model.selectedAlbum.d() == null) {
            // With no selection yet, the first entry ("All" from the loader) is chosen. An empty
            // list would make get(0) throw.
            this.model.selectedAlbum.j(this.albums.get(0));
        } else {
            // Re-selects the album with the same bucket id from the new list
            for (AlbumVideo albumVideo : this.albums) {
                // The selection is read again on each pass. After a match it holds the same bucket
                // id, so later comparisons are unchanged. With no match, the old object stays
                // selected.
                String bucketId = albumVideo.getBucketId();
                AlbumVideo selected = this.model.selectedAlbum.d();
                if (k3.f_2.c(bucketId, selected != null ? selected.getBucketId() : null)) {
                    this.model.selectedAlbum.j(albumVideo);
                }
            }
        }
        return he.k_2.a;
    }
}
