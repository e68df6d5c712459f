/*
 * Pairs the wipe_right_transition_code shader resource with type index 9 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSWipeRightTransition extends GSTransition {
    public GSWipeRightTransition() {
        super(R.raw.wipe_right_transition_code, 9);
    }
}
