package app.alrozo;

import a0.y_2;

import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dorvetor.videoslideshow.videomaker.model.Video;

import java.io.File;

/**
 * Shares one video file through a FileProvider content Uri, typed video/mp4, with the chooser
 * title "Share video...".
 */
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
        k3.f_2.h(fragment, "this$0");
        k3.f_2.h(video, "$videoModel");
        k3.f_2.h(popupWindow, "$popupWindow");
        File file = new File(video.getPath());
        Uri contentUri = FileProvider.b(fragment.V(), file);
        y_2 recommendIntent = new y_2(fragment.V());
        recommendIntent.a(contentUri);
        recommendIntent.b.setType("video/mp4");
        recommendIntent.c = "Share video...";
        recommendIntent.b();
        // The popup is dismissed only after the share has been launched.
        popupWindow.dismiss();
    }

    public VideoShareClickListener(MyVideoCreatedFragment myVideoCreatedFragment, Video video, PopupWindow popupWindow) {
        this.fragment = myVideoCreatedFragment;
        this.video = video;
        this.popupWindow = popupWindow;
    }
}
