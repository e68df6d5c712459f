/*
 * Pairs the pixelize_transition_code shader resource with type index 54, the same index
 * GSStereoViewerTransition uses.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSPixelIzeTransition extends GSTransition {
    public GSPixelIzeTransition() {
        super(R.raw.pixelize_transition_code, 54);
    }
}
