package app.frame;

import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;

import java.util.ArrayList;

import app.extension.RunOnMainSuspend;

/**
 * Receives a loaded album list and starts a PickPhotoRefreshJob for it through RunOnMainSuspend
 * instead of updating the model directly.
 */
public final class PickPhotoRefreshHandler extends te.h_2 implements se.l_2 {
    public final PickPhotoViewModel model;

    public PickPhotoRefreshHandler(PickPhotoViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Object b(Object o) {
        ArrayList albums = (ArrayList) o;
        k3.f_2.h(albums, "listAlbum");
        PickPhotoRefreshJob job = new PickPhotoRefreshJob(this.model, albums, null);
        if_.c_2 dispatcher = df.g0_2.a;
        df.z_2.t(c0.b_2.a(hf.k_2.a), null, new RunOnMainSuspend(job, null), 3);
        return he.k_2.a;
    }
}
