/*
 * Publishes a new video album list to PickVideoViewModel and keeps selectedAlbumVideo in step with
 * it. With nothing selected yet, the first album is chosen. Otherwise the album from the new list
 * with the same bucket id as the current selection takes its place. invoke builds a new job and
 * runs invokeSuspend directly.
 */
package app.frame;

import com.dorvetor.videoslideshow.videomaker.model.AlbumVideo;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel;

import java.util.ArrayList;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel$refreshData$1$1", f = "PickVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PickVideoRefreshJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final PickVideoViewModel model;
    public final ArrayList<AlbumVideo> albums;

    public PickVideoRefreshJob(PickVideoViewModel model, ArrayList<AlbumVideo> albums, kotlin.coroutines.Continuation<? super PickVideoRefreshJob> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.model = model;
        this.albums = albums;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PickVideoRefreshJob(this.model, this.albums, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> o) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o;
        PickVideoRefreshJob job = new PickVideoRefreshJob(this.model, this.albums, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.model.albumList.setValue(this.albums);
        if (this.model.selectedAlbumVideo.getValue() == null) {
            // This needs a non-empty list. PickVideoLoadVideoJob's output always starts with the
            // All album, so that album becomes the default selection.
            this.model.selectedAlbumVideo.setValue(this.albums.get(0));
        } else {
            // Re-selects the album with the same bucket id from the new list
            for (AlbumVideo albumVideo : this.albums) {
                String bucketId = albumVideo.getBucketId();
                AlbumVideo selected = this.model.selectedAlbumVideo.getValue();
                // The selection is re-read on every pass, so once matched it already holds the new
                // album with that id. If nothing matches, the previous album object stays
                // selected. For example, a selected All album (bucket id "") is swapped for the
                // new All album after a reload.
                if (kotlin.jvm.internal.Intrinsics.areEqual(bucketId, selected != null ? selected.getBucketId() : null)) {
                    this.model.selectedAlbumVideo.setValue(albumVideo);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
