/*
 * Function object taking no argument. Calling c resets the view model of the music activity given
 * at construction, then returns k_2.a.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;

import he.k_2;
import se.a_2;
import te.h_2;

public final class MusicResetAction extends h_2 implements a_2 {
    public final MusicActivity activity;

    @Override
    public final Object c() {
        int companion = MusicActivity.companion;
        this.activity.getViewModel().reset();
        return k_2.a;
    }

    public MusicResetAction(MusicActivity musicActivity) {
        super(0);
        this.activity = musicActivity;
    }
}
