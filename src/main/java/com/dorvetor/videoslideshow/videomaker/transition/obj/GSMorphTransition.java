/*
 * Pairs the morph_transition_code shader resource with type index 18 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSMorphTransition extends GSTransition {
    public GSMorphTransition() {
        super(R.raw.morph_transition_code, 18);
    }
}
