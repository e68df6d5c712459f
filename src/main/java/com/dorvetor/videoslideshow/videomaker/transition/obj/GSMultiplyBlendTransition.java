/*
 * Pairs the multiply_blend_transition_code shader resource with type index 19 through the
 * GSTransition constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSMultiplyBlendTransition extends GSTransition {
    public GSMultiplyBlendTransition() {
        super(R.raw.multiply_blend_transition_code, 19);
    }
}
