/*
 * Opens MusicActivity for a music choice, sending the currently selected MusicItem under
 * "extra_music" inside a bundle stored as "key_bundle". The picker's result comes back to
 * MusicVideoFragment's musicPickerLauncher callback, which reads the same "extra_music" key.
 */
package app.effect;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PickMusicAction extends Lambda<Unit> implements Function0<Unit> {
    public final MusicVideoFragment fragment;

    public PickMusicAction(MusicVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_music", fragment.getViewModel().musicItem.getValue());
        Intent intent = new Intent(fragment.requireActivity(), MusicActivity.class);
        intent.putExtra("key_bundle", bundle);
        // If setupViews has not yet registered the launcher, the click does nothing and no
        // activity opens.
        ActivityResultLauncher<Intent> launcher = fragment.musicPickerLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        }
        return Unit.INSTANCE;
    }
}
