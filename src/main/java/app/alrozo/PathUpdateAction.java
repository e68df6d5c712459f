/*
 * A callback that receives a new file name. It asks the fragment for write access to the bound
 * video, then hands the name to setNewFileName on the same fragment.
 */
package app.alrozo;

import com.dorvetor.videoslideshow.videomaker.model.Video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PathUpdateAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final Video $video;
    public final MyVideoCreatedFragment fragment;

    public PathUpdateAction(MyVideoCreatedFragment myVideoCreatedFragment, Video video) {
        super(1);
        this.fragment = myVideoCreatedFragment;
        this.$video = video;
    }

    @Override
    public final Unit invoke(String obj) {
        String str = (String) obj;
        // A null name throws here, before any request is made.
        Intrinsics.checkNotNullParameter(str, "it");
        // Access is requested before the name is stored on the fragment.
        this.fragment.requestWriteAccess(this.$video);
        this.fragment.setNewFileName(str);
        return Unit.INSTANCE;
    }
}
