package app.frame;

import com.dorvetor.videoslideshow.videomaker.viewmodel.PickVideoViewModel;

import java.util.ArrayList;

import app.extension.RunOnMainSuspend;

/**
 * Receives a loaded video album list and starts a PickVideoRefreshJob for it through
 * RunOnMainSuspend.
 */
public final class PickVideoRefreshHandler extends te.h_2 implements se.l_2 {
    public final PickVideoViewModel model;

    public PickVideoRefreshHandler(PickVideoViewModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Object b(Object o) {
        ArrayList albums = (ArrayList) o;
        k3.f_2.h(albums, "listAlbum");
        PickVideoRefreshJob job = new PickVideoRefreshJob(this.model, albums, null);
        if_.c_2 dispatcher = df.g0_2.a;
        df.z_2.t(c0.b_2.a(hf.k_2.a), null, new RunOnMainSuspend(job, null), 3);
        return he.k_2.a;
    }
}
