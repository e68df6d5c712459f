/*
 * One-argument click callback for a video in VideoStudioAdapter. It null-checks the clicked view,
 * passes the held Video to onItemClick and returns Unit.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.Video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoSelectLambda extends Lambda implements Function1 {

    public final VideoStudioAdapter adapter;
    public final Video video;

    public VideoSelectLambda(VideoStudioAdapter videoStudioAdapter, Video video) {
        super(1);
        this.adapter = videoStudioAdapter;
        this.video = video;
    }

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((View) arg, "it");
        // The view is not passed on; only the held Video reaches the callback.
        this.adapter.onItemClick.invoke(this.video);
        return Unit.INSTANCE;
    }
}
