/*
 * Context-available hook that injects VideoPlayerActivity once. The injected flag is checked and
 * set, and then the generated component, cast to VideoPlayerCallback, is notified with the
 * activity. Later callbacks find the flag already set and do nothing.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videoslideshow.videomaker.activity.Hilt_VideoPlayerActivity;
import com.dorvetor.videoslideshow.videomaker.activity.VideoPlayerActivity;

/** Runs the Hilt injection into VideoPlayerActivity the first time it is called. */
public final class VideoPlayerInjector implements OnContextAvailableListener {
    public final Hilt_VideoPlayerActivity activity;

    public VideoPlayerInjector(Hilt_VideoPlayerActivity hilt_VideoPlayerActivity) {
        this.activity = hilt_VideoPlayerActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_VideoPlayerActivity hilt_VideoPlayerActivity = this.activity;
        if (!hilt_VideoPlayerActivity.injected) {
            // The flag is set before notifying, so an injection that throws is not attempted
            // again.
            hilt_VideoPlayerActivity.injected = true;
            ((VideoPlayerCallback) hilt_VideoPlayerActivity.generatedComponent()).notifyVideoPlayer((VideoPlayerActivity) hilt_VideoPlayerActivity);
        }
    }
}
