/*
 * Kotlin function object for a video's more-options click: it passes the captured video, its
 * position and the clicked View to the VideoStudioAdapter's onItemMoreClick callback, returning
 * Unit.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.Video;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final VideoStudioAdapter owner;
    public final int position;
    public final Video video;

    public VideoClickLambda(VideoStudioAdapter videoStudioAdapter, Video video, int i) {
        super(1);
        this.owner = videoStudioAdapter;
        this.video = video;
        this.position = i;
    }

    @Override
    public final Unit invoke(View view) {
        // Unlike the sibling lambdas, this one forwards the clicked view itself to the callback.
        this.owner.onItemMoreClick.invoke(this.video, this.position, view);
        return Unit.INSTANCE;
    }
}
