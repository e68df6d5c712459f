/*
 * Pairs the wipe_left_transition_code shader resource with type index 8 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSWipeLeftTransition extends GSTransition {
    public GSWipeLeftTransition() {
        super(R.raw.wipe_left_transition_code, 8);
    }
}
