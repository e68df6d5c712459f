/*
 * Pairs the polar_funtion_transition_code shader resource with type index 50 through the
 * GSTransition constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSPolarFunTransition extends GSTransition {
    public GSPolarFunTransition() {
        super(R.raw.polar_funtion_transition_code, 50);
    }
}
