/*
 * Pairs the wipe_up_transition_code shader resource with type index 7 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSWipeUpTransition extends GSTransition {
    public GSWipeUpTransition() {
        super(R.raw.wipe_up_transition_code, 7);
    }
}
