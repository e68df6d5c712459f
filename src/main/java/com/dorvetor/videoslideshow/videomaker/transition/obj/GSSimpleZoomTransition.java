/*
 * Pairs the simple_zoom_transition_code shader resource with type index 25 through the
 * GSTransition constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSSimpleZoomTransition extends GSTransition {
    public GSSimpleZoomTransition() {
        super(R.raw.simple_zoom_transition_code, 25);
    }
}
