/*
 * Pairs the ripple_transition_code shader resource with type index 40 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSRippleTransition extends GSTransition {
    public GSRippleTransition() {
        super(R.raw.ripple_transition_code, 40);
    }
}
