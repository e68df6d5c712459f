/*
 * Pairs the random_squares_transition_code shader resource with type index 23 through the
 * GSTransition constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSRandomSquareTransition extends GSTransition {
    public GSRandomSquareTransition() {
        super(R.raw.random_squares_transition_code, 23);
    }
}
