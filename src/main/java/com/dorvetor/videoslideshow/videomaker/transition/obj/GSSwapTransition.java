/*
 * Pairs the swap_transition_code shader resource with type index 27 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSSwapTransition extends GSTransition {
    public GSSwapTransition() {
        super(R.raw.swap_transition_code, 27);
    }
}
