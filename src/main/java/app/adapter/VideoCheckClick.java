/*
 * Click handler for a video's checkbox in VideoStudioAdapter. It flips the held Video's selected
 * flag, shows the new state on the checkbox, then passes the video to onItemLongClick.
 */
package app.adapter;

import android.view.View;

import app.binding.VideoItemBinding2;

import com.dorvetor.videoslideshow.videomaker.model.Video;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCheckClick implements View.OnClickListener {

    public final Video video;
    public final VideoItemBinding2 binding;
    public final VideoStudioAdapter adapter;

    public VideoCheckClick(Video video, VideoItemBinding2 videoItemBinding2, VideoStudioAdapter videoStudioAdapter) {
        this.video = video;
        this.binding = videoItemBinding2;
        this.adapter = videoStudioAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Video video = this.video;
        VideoItemBinding2 videoItemBinding2 = this.binding;
        VideoStudioAdapter videoStudioAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(video, "$item");
        Intrinsics.checkNotNullParameter(videoItemBinding2, "$this_apply");
        Intrinsics.checkNotNullParameter(videoStudioAdapter, "this$0");
        // The flip comes first, so the checkbox and the callback both see the new value. For
        // example, a selected video becomes unselected and its box is cleared.
        video.setSelected(!video.isSelected());
        videoItemBinding2.checkBox.setChecked(video.isSelected());
        videoStudioAdapter.onItemLongClick.invoke(video);
    }
}
