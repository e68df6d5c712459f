/*
 * Runs on each timer tick to keep the music view model's playback position in sync and to loop the
 * current track's selected range. If the position has not moved since the last tick and the player
 * is stopped, it resets to the start time and seeks. Otherwise it records and publishes the
 * position, and wraps back to the start time once the end time is reached.
 */
package app.frame;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel;

import java.util.TimerTask;

public final class MusicProgressTask extends TimerTask {
    public final MusicViewModel viewModel;

    public MusicProgressTask(MusicViewModel musicViewModel) {
        super();
        this.viewModel = musicViewModel;
    }

    @Override
    public final void run() {
        long currentPosition = this.viewModel.mediaPlayer.getCurrentPosition();
        // An unchanged position while not playing is treated as stalled. With no current music,
        // positionMs stays as it is and the seek goes there.
        if (this.viewModel.positionMs == currentPosition && !this.viewModel.mediaPlayer.isPlaying()) {
            MusicItem it = this.viewModel.currentMusic;
            if (it != null) {
                this.viewModel.positionMs = it.getAudioStartTime();
            }
            MusicViewModel.seekToCurrent(this.viewModel);
            return;
        }
        this.viewModel.positionMs = currentPosition;
        this.viewModel.positionFlow.setValue(Long.valueOf(currentPosition));
        MusicItem it2 = this.viewModel.currentMusic;
        // For a range of 10000 to 30000, a reading of 30050 is first published, then reset to
        // 10000 and seeked. The published value can therefore briefly pass the end time.
        if (it2 != null && this.viewModel.positionMs >= it2.getAudioEndTime()) {
            this.viewModel.positionMs = it2.getAudioStartTime();
            MusicViewModel.seekToCurrent(this.viewModel);
        }
    }
}
