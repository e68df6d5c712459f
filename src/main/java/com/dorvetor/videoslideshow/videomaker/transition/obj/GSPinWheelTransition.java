/*
 * Pairs the pin_wheel_transition_code shader resource with type index 49 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSPinWheelTransition extends GSTransition {
    public GSPinWheelTransition() {
        super(R.raw.pin_wheel_transition_code, 49);
    }
}
