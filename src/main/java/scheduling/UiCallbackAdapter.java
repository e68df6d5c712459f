/*
 * Reacts to a playback update on the trim screen. It stops the cut preview, seeks the player back
 * to the trim start time, and resets the current-time seek bar to zero.
 */
package scheduling;

import binding.ActivityTrimVideoBinding;

import androidx.lifecycle.Observer;

import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;
import com.dorvetor.videoslideshow.videomaker.viewmodel.TrimVideoViewModel;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

/**
 * TrimVideoActivity's observer of the end of playback; target is the activity.
 */
public final class UiCallbackAdapter implements Observer {
    // Not read: the merged class used it to pick a body; the observer has only one.
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        TrimVideoActivity trimVideoActivity = (TrimVideoActivity) this.target;
        Boolean bool = (Boolean) obj;
        TrimVideoActivity.Companion companion = TrimVideoActivity.Companion;
        Intrinsics.checkNotNullParameter(trimVideoActivity, "this$0");
        trimVideoActivity.stopCutVideo();
        TrimVideoViewModel viewModel = trimVideoActivity.getViewModel();
        ExoPlayer player = viewModel.exoPlayer;
        if (player != null) {
            // The seek is skipped when the view model has no player, but the seek bar is still
            // reset below.
            player.seekTo(viewModel.getStartTime());
        }
        ViewBinding binding = trimVideoActivity.binding;
        // Unlike the player, a missing binding is not tolerated here: checkNotNull throws if the
        // update arrives after the views have been released.
        Intrinsics.checkNotNull(binding);
        ((ActivityTrimVideoBinding) binding).seekBarCurrentTime.setProgress(0);
    }

    public UiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
