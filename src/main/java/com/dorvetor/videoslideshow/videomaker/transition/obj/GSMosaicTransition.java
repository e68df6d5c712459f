/*
 * Pairs the mosaic_transition_code shader resource with type index 22 through the GSTransition
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSMosaicTransition extends GSTransition {
    public GSMosaicTransition() {
        super(R.raw.mosaic_transition_code, 22);
    }
}
