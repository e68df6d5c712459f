/*
 * Click listener for two BaseActivity screens, picked by kind. A kind of 0 releases ads on a
 * DetailImageActivity. Any other value toggles the player controls of a VideoPlayerActivity. The
 * target is cast per branch, so a mismatched kind and target throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.binding.PlayerBinding;
import com.dorvetor.videoslideshow.videomaker.activity.DetailImageActivity;
import com.dorvetor.videoslideshow.videomaker.activity.VideoPlayerActivity;
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity;

public final class ViewClickRouter implements View.OnClickListener {
    public final int kind;
    public final BaseActivity target;

    public ViewClickRouter(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DetailImageActivity detailImageActivity = (DetailImageActivity) this.target;
                DetailImageActivity.Companion companion = DetailImageActivity.Companion;
                detailImageActivity.releaseAds();
                return;
            default:
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                VideoPlayerActivity.Companion companion2 = VideoPlayerActivity.Companion;
                // Header visibility stands for the whole control set. If the header is shown, the
                // controls are hidden. If it is hidden, the controls are shown and, only while
                // playing, scheduled to hide again, so paused video keeps its controls on screen.
                if (((PlayerBinding) videoPlayerActivity.binding).header.isShown()) {
                    videoPlayerActivity.setControlsVisible(false);
                } else {
                    videoPlayerActivity.setControlsVisible(true);
                    if (videoPlayerActivity.isPlaying()) {
                        videoPlayerActivity.scheduleHideControls();
                    }
                }
                return;
        }
    }
}
