/*
 * Click handler for a video cell in VideoAdapter. It passes the held position, boxed as an
 * Integer, and the Video to onVideoClick.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.Video;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSelectClick implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final int position;
    public final Video video;

    public VideoSelectClick(VideoAdapter videoAdapter, int position, Video video) {
        this.adapter = videoAdapter;
        this.position = position;
        this.video = video;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoAdapter videoAdapter = this.adapter;
        int position = this.position;
        Video video = this.video;
        Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
        Intrinsics.checkNotNullParameter(video, "$item");
        // No selection state is kept or checked here; the position is the one captured when this
        // handler was created.
        videoAdapter.onVideoClick.invoke(Integer.valueOf(position), video);
    }
}
