/*
 * Pairs the square_wire_transition_code shader resource with type index 26 through the
 * GSTransition constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSSquareWireTransition extends GSTransition {
    public GSSquareWireTransition() {
        super(R.raw.square_wire_transition_code, 26);
    }
}
