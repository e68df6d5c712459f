package app.alrozo;

import a0.y_2;

import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dorvetor.videoslideshow.videomaker.model.Audio;

import java.io.File;

/**
 * Shares one audio file through a FileProvider content Uri, typed audio/mp3, with the chooser
 * title "Share audio...".
 */
public final class AudioShareClickListener implements View.OnClickListener {
    public final AlroZoFragment fragment;
    public final Audio audio;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Audio audio = this.audio;
        PopupWindow popupWindow = this.popupWindow;
        int i = AlroZoFragment.placeholder;
        k3.f_2.h(fragment, "this$0");
        k3.f_2.h(audio, "$videoModel");
        k3.f_2.h(popupWindow, "$popupWindow");
        File file = new File(audio.getPath());
        Uri contentUri = FileProvider.b(fragment.V(), file);
        y_2 recommendIntent = new y_2(fragment.V());
        recommendIntent.a(contentUri);
        recommendIntent.b.setType("audio/mp3");
        recommendIntent.c = "Share audio...";
        recommendIntent.b();
        // The popup is dismissed only after the share has been launched.
        popupWindow.dismiss();
    }

    public AudioShareClickListener(AlroZoFragment alroZoFragment, Audio audio, PopupWindow popupWindow) {
        this.fragment = alroZoFragment;
        this.audio = audio;
        this.popupWindow = popupWindow;
    }
}
