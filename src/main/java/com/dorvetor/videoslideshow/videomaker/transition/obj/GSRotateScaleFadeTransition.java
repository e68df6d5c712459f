/*
 * Pairs the rotate_scale_fade_transition_code shader resource with type index 24 through the
 * GSTransition constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSRotateScaleFadeTransition extends GSTransition {
    public GSRotateScaleFadeTransition() {
        super(R.raw.rotate_scale_fade_transition_code, 24);
    }
}
