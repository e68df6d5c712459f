/*
 * Long-press handler for a video row. It passes the held Video to the adapter's onItemCheckClick
 * and does not change the video's selected flag here.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.Video;

import kotlin.jvm.internal.Intrinsics;

public final class VideoLongClick implements View.OnLongClickListener {

    public final VideoStudioAdapter adapter;
    public final Video video;

    public VideoLongClick(VideoStudioAdapter videoStudioAdapter, Video video) {
        this.adapter = videoStudioAdapter;
        this.video = video;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        VideoStudioAdapter videoStudioAdapter = this.adapter;
        Video video = this.video;
        Intrinsics.checkNotNullParameter(videoStudioAdapter, "this$0");
        Intrinsics.checkNotNullParameter(video, "$item");
        videoStudioAdapter.onItemCheckClick.invoke(video);
        // Returning true marks the long press as consumed, so the view does not also perform its
        // normal click.
        return true;
    }
}
