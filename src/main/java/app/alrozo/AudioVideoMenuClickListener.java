/*
 * A rename action for one audio row. It records the audio on the fragment, then opens RenameDialog
 * on a Video copy of it with two follow-up actions, and closes the popup.
 */
package app.alrozo;

import android.view.View;
import android.widget.PopupWindow;

import app.dialog.RenameDialog;
import com.dorvetor.videoslideshow.videomaker.model.Audio;
import com.dorvetor.videoslideshow.videomaker.model.Video;

public final class AudioVideoMenuClickListener implements View.OnClickListener {
    public final MyAlroZoFragment fragment;
    public final Audio audio;
    /**
     * The adapter row for this audio, captured when the menu opened; it must still be that audio's
     * row when the rename completes.
     */
    public final int position;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        MyAlroZoFragment fragment = this.fragment;
        Audio audio = this.audio;
        int position = this.position;
        PopupWindow popupWindow = this.popupWindow;
        int i = MyAlroZoFragment.placeholder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audio, "$videoModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // It is stored before the dialog opens, so it is already set when either action passed to
        // the dialog runs.
        fragment.setPendingAudio(audio);
        Video video = new Video(audio.getTitle(), audio.getPath(), audio.getDuration(), audio.getDateModified(), 8);
        // UpdateVideoThumbnailAction gets the same Video object the dialog receives and copies its
        // title and path into row position; SetAudioTitleAction gets the new name string.
        new RenameDialog(fragment.requireContext(), video, new UpdateVideoThumbnailAction(fragment, video, position), new SetAudioTitleAction(fragment, audio)).show();
        popupWindow.dismiss();
    }

    public AudioVideoMenuClickListener(MyAlroZoFragment alroZoFragment, Audio audio, int position, PopupWindow popupWindow) {
        this.fragment = alroZoFragment;
        this.audio = audio;
        this.position = position;
        this.popupWindow = popupWindow;
    }
}
