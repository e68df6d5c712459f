/*
 * Pairs the perlin_transition_code shader resource with type index 48 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSPerLinTransition extends GSTransition {
    public GSPerLinTransition() {
        super(R.raw.perlin_transition_code, 48);
    }
}
