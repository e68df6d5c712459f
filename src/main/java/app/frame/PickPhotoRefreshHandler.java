/*
 * Callback of one argument that receives the loaded album list and launches PickPhotoRefreshJob,
 * wrapped in RunOnMainSuspend, in a new coroutine scope bound to Dispatchers.Main. It returns Unit
 * at once, without waiting for the launched job.
 */
package app.frame;

import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;

import java.util.ArrayList;

import app.extension.RunOnMainSuspend;

public final class PickPhotoRefreshHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final PickPhotoViewModel model;

    public PickPhotoRefreshHandler(PickPhotoViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final kotlin.Unit invoke(Object o) {
        ArrayList albums = (ArrayList) o;
        // A null list is rejected here, before any coroutine is launched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(albums, "listAlbum");
        PickPhotoRefreshJob job = new PickPhotoRefreshJob(this.model, albums, null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RunOnMainSuspend((kotlin.jvm.functions.Function1) job, null));
        return kotlin.Unit.INSTANCE;
    }
}
