/*
 * Pairs the radial_transition_code shader resource with type index 28 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSRadialTransition extends GSTransition {
    public GSRadialTransition() {
        super(R.raw.radial_transition_code, 28);
    }
}
