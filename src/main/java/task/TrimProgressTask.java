package task;

import android.os.Handler;
import android.os.Looper;

import com.dorvetor.videoslideshow.videomaker.viewmodel.TrimVideoViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import java.util.TimerTask;

/**
 * Timer tick of the trim preview: on the main thread it publishes the player's position and
 * whether it plays, and marks the end of the video.
 */
public final class TrimProgressTask extends TimerTask {
    public final TrimVideoViewModel viewModel;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TrimProgressTask(TrimVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        mainHandler.post(() -> {
            ExoPlayer player = viewModel.exoPlayer;
            if (player == null) {
                return;
            }
            viewModel.currentPosition.setValue(player.getCurrentPosition());
            viewModel.isPlaying.setValue(player.isPlaying());
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                viewModel.isEnded.setValue(true);
            }
        });
    }
}
