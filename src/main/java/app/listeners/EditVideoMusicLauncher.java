/*
 * Opens the music picker from the video editor. invoke packs the player's current music and a tab
 * index into a Bundle. It wraps the Bundle under key_bundle in an Intent for MusicActivity. It
 * then starts that Intent through the activity's musicPickerLauncher, so the picker's result
 * returns to that launcher.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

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
        bundle.putParcelable("extra_music", activity.getViewModel().getPlayerManager().music);
        bundle.putInt("tab_music", tab);
        Intent intent = new Intent(activity, MusicActivity.class);
        intent.putExtra("key_bundle", bundle);
        androidx.activity.result.ActivityResultLauncher musicPickerLauncher = activity.musicPickerLauncher;
        // When the launcher is null, the Intent is built but never started, and invoke still
        // returns Unit.
        if (musicPickerLauncher != null) {
            musicPickerLauncher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
