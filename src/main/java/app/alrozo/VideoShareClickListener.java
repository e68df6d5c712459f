/*
 * Shares one created video file through the system share sheet. The path becomes a FileProvider
 * content URI, which ShareCompat.IntentBuilder attaches to a send intent shown in a chooser; the
 * popup closes afterwards.
 */
package app.alrozo;

import androidx.core.app.ShareCompat;

import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dorvetor.videoslideshow.videomaker.model.Video;

import java.io.File;

public final class VideoShareClickListener implements View.OnClickListener {
    public final MyVideoCreatedFragment fragment;
    public final Video video;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Video video = this.video;
        PopupWindow popupWindow = this.popupWindow;
        int i = MyVideoCreatedFragment.NO_OP_FLAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(video, "$videoModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // The path is wrapped as it is, with no existence check; it must lie inside a directory
        // that the FileProvider is configured to expose.
        File file = new File(video.getPath());
        // The authority is built as package name + ".provider", e.g. "com.example.app.provider";
        // it must match a declared FileProvider, or getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", file);
        ShareCompat.IntentBuilder recommendIntent = new ShareCompat.IntentBuilder(fragment.requireContext());
        recommendIntent.addStream(contentUri);
        // Every item is shared as video/mp4, whatever its actual container.
        recommendIntent.setType("video/mp4");
        recommendIntent.setChooserTitle("Share video...");
        // The chooser is started from requireContext, which throws IllegalStateException if the
        // fragment is detached when the click arrives.
        recommendIntent.startChooser();
        popupWindow.dismiss();
    }

    public VideoShareClickListener(MyVideoCreatedFragment myVideoCreatedFragment, Video video, PopupWindow popupWindow) {
        this.fragment = myVideoCreatedFragment;
        this.video = video;
        this.popupWindow = popupWindow;
    }
}
