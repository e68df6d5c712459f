/*
 * Pairs the wind_transition_code shader resource with type index 29 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSWindTransition extends GSTransition {
    public GSWindTransition() {
        super(R.raw.wind_transition_code, 29);
    }
}
