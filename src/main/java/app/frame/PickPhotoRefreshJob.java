/*
 * Publishes a new album list to PickPhotoViewModel and keeps the album selection in step with it.
 * With no selection yet, the first album is chosen. Otherwise the new list is searched for the
 * album whose bucket id equals the current selection's. invoke builds a new job and runs
 * invokeSuspend directly.
 */
package app.frame;

import com.dorvetor.videoslideshow.videomaker.model.Album;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;

import java.util.ArrayList;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel$refreshData$1$1", f = "PickPhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PickPhotoRefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final PickPhotoViewModel model;
    public final ArrayList<Album> albums;

    public PickPhotoRefreshJob(PickPhotoViewModel model, ArrayList<Album> albums, kotlin.coroutines.Continuation<? super PickPhotoRefreshJob> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.model = model;
        this.albums = albums;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PickPhotoRefreshJob(this.model, this.albums, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o;
        PickPhotoRefreshJob job = new PickPhotoRefreshJob(this.model, this.albums, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.model.albumList.setValue(this.albums);
        if (this.model.selectedAlbum.getValue() == null) {
            // This needs a non-empty list. PickPhotoLoadImageJob's list always starts with the All
            // album, which so becomes the default selection.
            this.model.selectedAlbum.setValue(this.albums.get(0));
        } else {
            // Re-selects the album with the same bucket id from the new list
            for (Album album : this.albums) {
                String bucketId = album.getBucketId();
                Album selected = this.model.selectedAlbum.getValue();
                // The current selection is read again on each pass, so after a match it is the new
                // album with the same id. With no match, the old album object stays selected. For
                // example, if All (bucket id "") was selected, the new All album replaces it.
                if (kotlin.jvm.internal.Intrinsics.areEqual(bucketId, selected != null ? selected.getBucketId() : null)) {
                    this.model.selectedAlbum.setValue(album);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
