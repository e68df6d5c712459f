/*
 * Pairs the zoom_in_circles_transition_code shader resource with type index -1, the value
 * GSTransition's default constructor uses.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSZoomCircleTransition extends GSTransition {
    public GSZoomCircleTransition() {
        super(R.raw.zoom_in_circles_transition_code, -1);
    }
}
