/*
 * Click handler that sets the music volume bar to 0; the bar's change listener then updates the
 * icon and writes saturation 0.
 */
package app.effect;

import app.binding.FragmentMusicVideoBinding;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetMusicVolumeListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final FragmentMusicVideoBinding binding;

    public ResetMusicVolumeListener(FragmentMusicVideoBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Unit invoke(View view) {
        // When the bar is already at 0, no change event follows.
        binding.seekBarVolumeMusic.setProgress(0);
        return Unit.INSTANCE;
    }
}
