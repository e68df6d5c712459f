/*
 * A rename action for a created video. It opens RenameDialog with ItemSelectAction for the row
 * position and PathUpdateAction for the video, records the video on the fragment through
 * setPendingDeleteVideo, and closes the popup.
 */
package app.alrozo;

import android.view.View;
import android.widget.PopupWindow;

import app.dialog.RenameDialog;
import com.dorvetor.videoslideshow.videomaker.model.Video;

public final class ShowVideoDialogClickListener implements View.OnClickListener {
    public final MyVideoCreatedFragment fragment;
    public final Video video;
    /**
     * The row index captured when the menu opened; it is passed to ItemSelectAction when the
     * dialog is created.
     */
    public final int position;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        MyVideoCreatedFragment fragment = this.fragment;
        Video video = this.video;
        int position = this.position;
        PopupWindow popupWindow = this.popupWindow;
        int i = MyVideoCreatedFragment.NO_OP_FLAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(video, "$videoModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // Both actions are built now but run only when the dialog invokes them.
        new RenameDialog(fragment.requireContext(), video, new ItemSelectAction(fragment, position), new PathUpdateAction(fragment, video)).show();
        // Unlike the audio rename path, the video is recorded after show(); show() does not block,
        // so the video is still set before the user can act in the dialog.
        fragment.setPendingDeleteVideo(video);
        popupWindow.dismiss();
    }

    public ShowVideoDialogClickListener(MyVideoCreatedFragment myVideoCreatedFragment, Video video, int position, PopupWindow popupWindow) {
        this.fragment = myVideoCreatedFragment;
        this.video = video;
        this.position = position;
        this.popupWindow = popupWindow;
    }
}
