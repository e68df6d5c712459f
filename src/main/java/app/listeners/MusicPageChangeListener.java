/*
 * Pager listener for the music screen. c logs scroll position and offset, and a does nothing. b
 * logs the page index, then shows the popular tab for 0 or the My Songs tab for 1; other indexes
 * are only logged.
 */
package app.listeners;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;

public final class MusicPageChangeListener implements ViewPager.h_2 {
    public final MusicActivity activity;

    @Override
    public final void a(int i) {
    }

    @Override
    public final void c(int i, float f) {
        Log.d("devlog", "MusicActivity_onPageScrolled: " + i + " -- " + f);
    }

    public MusicPageChangeListener(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public final void b(int i) {
        v0.a_2.a("MusicActivity_onPageSelected: ", i, "devlog");
        // These indexes match the pages set through setCurrentItem by EditVideoClickListener (0)
        // and MultiClickListener2 (1).
        if (i == 0) {
            int companion = MusicActivity.companion;
            this.activity.showPopularTab();
        } else if (i != 1) {
        } else {
            int companion2 = MusicActivity.companion;
            this.activity.showMySongsTab();
        }
    }
}
