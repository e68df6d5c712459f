/*
 * Pairs the wipe_down_transition_code shader resource with type index 6 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public final class GSWipeDownTransition extends GSTransition {
    public GSWipeDownTransition() {
        super(R.raw.wipe_down_transition_code, 6);
    }
}
