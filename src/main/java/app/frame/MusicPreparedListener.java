/*
 * Resumes the music view model once its MediaPlayer finishes preparing, so playback starts only
 * when the player is ready.
 */
package app.frame;

import android.media.MediaPlayer;

import com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicViewModel viewModel;

    public MusicPreparedListener(MusicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.viewModel.resume();
    }
}
