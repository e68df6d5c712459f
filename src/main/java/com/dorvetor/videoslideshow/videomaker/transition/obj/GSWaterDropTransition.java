/*
 * Pairs the water_drop_transition_code shader resource with type index 56 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSWaterDropTransition extends GSTransition {
    public GSWaterDropTransition() {
        super(R.raw.water_drop_transition_code, 56);
    }
}
