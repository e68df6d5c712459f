package app.alrozo;

import android.view.View;
import android.widget.PopupWindow;

import com.dorvetor.videoslideshow.videomaker.model.Audio;

/**
 * Deletes the single audio this menu was opened for. It is passed to deleteAudios as a one-element
 * array through df.z_2.b.
 */
public final class AudioAddClickListener implements View.OnClickListener {
    public final AlroZoFragment fragment;
    public final Audio audio;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        AlroZoFragment fragment = this.fragment;
        Audio audio = this.audio;
        PopupWindow popupWindow = this.popupWindow;
        int i = AlroZoFragment.placeholder;
        k3.f_2.h(fragment, "this$0");
        k3.f_2.h(audio, "$videoModel");
        k3.f_2.h(popupWindow, "$popupWindow");
        fragment.deleteAudios(df.z_2.b(new Audio[]{audio}));
        // Runs only once deleteAudios has returned.
        popupWindow.dismiss();
    }

    public AudioAddClickListener(AlroZoFragment alroZoFragment, Audio audio, PopupWindow popupWindow) {
        this.fragment = alroZoFragment;
        this.audio = audio;
        this.popupWindow = popupWindow;
    }
}
