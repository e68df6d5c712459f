/*
 * Zero-argument callback that hands control to the captured activity's finishWithResult and
 * returns Unit; it holds no state beyond that activity.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity;

public final class AudioResetAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AudioPlayerActivity activity;

    public AudioResetAction(AudioPlayerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.activity.finishWithResult();
        return kotlin.Unit.INSTANCE;
    }
}
