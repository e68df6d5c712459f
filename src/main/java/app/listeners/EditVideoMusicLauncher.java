package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;

import functions.Function0;
import lambda.Lambda;
import unit.Unit;

/**
 * Opens MusicActivity with the current music and the requested tab, both packed in a bundle under
 * key_bundle.
 */
public final class EditVideoMusicLauncher extends Lambda implements Function0 {

    public final EditVideoActivity activity;
    public final int tab;

    public EditVideoMusicLauncher(EditVideoActivity activity, int tab) {
        super(0);
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_music", activity.getViewModel().musicSelection.music);
        bundle.putInt("tab_music", tab);
        Intent intent = new Intent(activity, MusicActivity.class);
        intent.putExtra("key_bundle", bundle);
        androidx.activity.result.b_2 musicPickerLauncher = activity.musicPickerLauncher;
        // If the launcher is not set yet, the click does nothing and no fallback start is tried.
        if (musicPickerLauncher != null) {
            musicPickerLauncher.a(intent);
        }
        return Unit.INSTANCE;
    }
}
