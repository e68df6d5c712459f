/*
 * Runs the music activity's dependency setup when its context is ready. It casts the generated
 * component to MusicActivityCallback and passes the activity to notifyMusicActivity.
 */
package app.listeners;

import android.content.Context;

import com.dorvetor.videoslideshow.videomaker.activity.Hilt_MusicActivity;
import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity's dependencies once, when its context becomes available. */
public final class MusicActivityInjector implements OnContextAvailableListener {

    public final Hilt_MusicActivity activity;

    public MusicActivityInjector(Hilt_MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_MusicActivity activity = this.activity;
        // The injected flag guards against a second injection if the context callback fires again
        // for the same activity.
        if (!activity.injected) {
            activity.injected = true;
            ((MusicActivityCallback) activity.generatedComponent()).notifyMusicActivity((MusicActivity) activity);
        }
    }
}
