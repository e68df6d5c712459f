/*
 * Pairs the window_blins_transition_code shader resource with type index 30 through the
 * GSTransition constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSWindowBlindTransition extends GSTransition {
    public GSWindowBlindTransition() {
        super(R.raw.window_blins_transition_code, 30);
    }
}
