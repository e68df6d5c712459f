/*
 * Callback of one argument that receives the loaded video albums and launches PickVideoRefreshJob,
 * wrapped in RunOnMainSuspend, in a new coroutine scope bound to Dispatchers.Main. It returns Unit
 * straight away and does not wait for the job to run or finish.
 */
package app.frame;

import com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel;

import com.dorvetor.videoslideshow.videomaker.model.AlbumVideo;

import java.util.ArrayList;

import app.extension.RunOnMainSuspend;

public final class PickVideoRefreshHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ArrayList<AlbumVideo>, kotlin.Unit> {
    public final PickVideoViewModel model;

    public PickVideoRefreshHandler(PickVideoViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final kotlin.Unit invoke(ArrayList<AlbumVideo> o) {
        ArrayList albums = (ArrayList) o;
        // A null list is rejected here, before anything is launched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(albums, "listAlbum");
        PickVideoRefreshJob job = new PickVideoRefreshJob(this.model, albums, null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RunOnMainSuspend(job, null));
        return kotlin.Unit.INSTANCE;
    }
}
