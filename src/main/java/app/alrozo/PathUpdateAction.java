package app.alrozo;

import com.dorvetor.videoslideshow.videomaker.model.Video;

import he.k_2;
import k3.f_2;
import te.h_2;

public final class PathUpdateAction extends h_2 implements se.l_2 {
    public final Video $video;
    public final MyVideoCreatedFragment fragment;

    public PathUpdateAction(MyVideoCreatedFragment myVideoCreatedFragment, Video video) {
        super(1);
        this.fragment = myVideoCreatedFragment;
        this.$video = video;
    }

    @Override
    public final Object b(Object obj) {
        String str = (String) obj;
        f_2.h(str, "it");
        // Write access is requested before newFileName is stored, so anything requestWriteAccess
        // does synchronously still sees the previous name.
        MyVideoCreatedFragment.requestWriteAccess(this.fragment, this.$video);
        this.fragment.newFileName = str;
        return k_2.a;
    }
}
