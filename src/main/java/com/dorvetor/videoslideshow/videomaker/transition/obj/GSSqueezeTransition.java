/*
 * Pairs the squeeze_transition_code shader resource with type index 58 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSSqueezeTransition extends GSTransition {
    public GSSqueezeTransition() {
        super(R.raw.squeeze_transition_code, 58);
    }
}
