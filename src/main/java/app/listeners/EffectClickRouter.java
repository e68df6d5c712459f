/*
 * Click listener with two routes picked by kind. A kind of 0 calls onAdLoaded on an
 * EffectVideoActivity. Every other value toggles music-only playback through an
 * EditMusicBottomFragment's view model. The caller must pair each kind with the matching target
 * type, since the cast happens at click time.
 */
package app.listeners;

import android.view.View;

import app.music.EditMusicBottomFragment;
import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

public final class EffectClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EffectClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EffectVideoActivity effectVideoActivity = (EffectVideoActivity) this.target;
                effectVideoActivity.onAdLoaded();
                return;
            default:
                EditMusicBottomFragment editMusicBottomFragment = (EditMusicBottomFragment) this.target;
                int index = EditMusicBottomFragment.ZERO_INDEX;
                EditVideoViewModel viewModel = editMusicBottomFragment.getViewModel();
                // Flips the loading flag and then reads it back to decide what to do: true starts
                // music-only playback, false stops it. The value must be non-null before the first
                // click, because it is unboxed here.
                viewModel.isMusicLoading().setValue(!((Boolean) viewModel.isMusicLoading().getValue()).booleanValue());
                if (((Boolean) viewModel.isMusicLoading().getValue()).booleanValue()) {
                    viewModel.playOnlyMusic();
                    return;
                } else {
                    viewModel.stopMusicPlayback();
                    return;
                }
        }
    }
}
