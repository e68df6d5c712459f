/*
 * Pairs the polka_dots_transition_code shader resource with type index 57 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public final class GSPolkaDotsTransition extends GSTransition {
    public GSPolkaDotsTransition() {
        super(R.raw.polka_dots_transition_code, 57);
    }
}
