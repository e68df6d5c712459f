/*
 * Pairs the undulating_burn_out_transition_code shader resource with type index 51 through the
 * GSTransition constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSUndulatingBurnTransition extends GSTransition {
    public GSUndulatingBurnTransition() {
        super(R.raw.undulating_burn_out_transition_code, 51);
    }
}
