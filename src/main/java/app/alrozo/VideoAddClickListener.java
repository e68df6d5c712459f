/*
 * A popup menu action that deletes one created video through MyVideoCreatedFragment.deleteVideos,
 * then closes the menu.
 */
package app.alrozo;

import android.view.View;
import android.widget.PopupWindow;

import com.dorvetor.videoslideshow.videomaker.model.Video;

/**
 * Deletes the single video this menu was opened for. It is passed to deleteVideos as a one-element
 * array through arrayListOf.
 */
public final class VideoAddClickListener implements View.OnClickListener {
    public final MyVideoCreatedFragment fragment;
    public final Video video;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        MyVideoCreatedFragment fragment = this.fragment;
        Video video = this.video;
        PopupWindow popupWindow = this.popupWindow;
        int i = MyVideoCreatedFragment.NO_OP_FLAG;
        // The checks are labelled with Kotlin capture names; any null field throws here, so
        // nothing is deleted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(video, "$videoModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // deleteVideos takes a list, so the single video is wrapped in a one-element ArrayList,
        // e.g. [video].
        fragment.deleteVideos(kotlin.collections.CollectionsKt.arrayListOf(new Video[]{video}));
        // The popup closes only after deleteVideos has returned, and closing it fires any dismiss
        // listener attached to the popup.
        popupWindow.dismiss();
    }

    public VideoAddClickListener(MyVideoCreatedFragment myVideoCreatedFragment, Video video, PopupWindow popupWindow) {
        this.fragment = myVideoCreatedFragment;
        this.video = video;
        this.popupWindow = popupWindow;
    }
}
