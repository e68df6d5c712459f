/*
 * Shows a details dialog for an audio item by wrapping it in a Video, since DetailsDialog is built
 * from a Video; the popup menu is closed once the dialog has been shown.
 */
package app.alrozo;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import app.dialog.DetailsDialog;
import com.dorvetor.videoslideshow.videomaker.model.Audio;
import com.dorvetor.videoslideshow.videomaker.model.Video;

public final class AudioPreviewClickListener implements View.OnClickListener {
    public final MyAlroZoFragment fragment;
    public final Audio audio;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Audio audio = this.audio;
        PopupWindow popupWindow = this.popupWindow;
        int i = MyAlroZoFragment.placeholder;
        // A null fragment, audio or popup throws at these checks, before any dialog is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audio, "$videoModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // Only the title, path, duration and date are carried over from the Audio; the last
        // constructor argument is a fixed 8 for every item.
        Video video = new Video(audio.getTitle(), audio.getPath(), audio.getDuration(), audio.getDateModified(), 8);
        // requireContext throws IllegalStateException if the fragment is not attached, so this
        // click must arrive while the fragment is attached.
        new DetailsDialog(fragment.requireContext(), video).show();
        popupWindow.dismiss();
    }

    public AudioPreviewClickListener(MyAlroZoFragment alroZoFragment, Audio audio, PopupWindow popupWindow) {
        this.fragment = alroZoFragment;
        this.audio = audio;
        this.popupWindow = popupWindow;
    }
}
