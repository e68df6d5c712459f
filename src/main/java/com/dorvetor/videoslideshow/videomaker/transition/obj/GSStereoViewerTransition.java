/*
 * Pairs the stereoviewer_transition_code shader resource with type index 54, the same index
 * GSPixelIzeTransition uses.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public final class GSStereoViewerTransition extends GSTransition {
    public GSStereoViewerTransition() {
        super(R.raw.stereoviewer_transition_code, 54);
    }
}
