/*
 * Has the same body as MusicPlaybackAction: b casts its argument to Number, ignores the value and
 * refreshes the music screen's time labels. A non-number argument throws ClassCastException.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;

import he.k_2;
import se.l_2;
import te.h_2;

public final class MusicPlaybackAction2 extends h_2 implements l_2 {
    public final MusicActivity activity;

    @Override
    public final Object b(Object obj) {
        ((Number) obj).longValue();
        MusicActivity musicActivity = this.activity;
        int companion = MusicActivity.companion;
        musicActivity.updateTimeLabels();
        return k_2.a;
    }

    public MusicPlaybackAction2(MusicActivity musicActivity) {
        super(1);
        this.activity = musicActivity;
    }
}
