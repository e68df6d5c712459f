package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity;

/**
 * Action that ends AudioPlayerActivity through finishWithResult.
 */
public final class AudioResetAction extends te.h_2 implements se.a_2 {
    public final AudioPlayerActivity activity;

    public AudioResetAction(AudioPlayerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object c() {
        this.activity.finishWithResult();
        return he.k_2.a;
    }
}
