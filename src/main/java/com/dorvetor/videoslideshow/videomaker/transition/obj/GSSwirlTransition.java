/*
 * Pairs the swirl_transition_code shader resource with type index 55 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSSwirlTransition extends GSTransition {
    public GSSwirlTransition() {
        super(R.raw.swirl_transition_code, 55);
    }
}
