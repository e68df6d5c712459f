/*
 * Pairs the fade_color_transition shader resource with type index 13 through the GSTransition
 * constructor, despite the class name.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public final class GsFadeColorTransitionCode extends GSTransition {
    public GsFadeColorTransitionCode() {
        super(R.raw.fade_color_transition, 13);
    }
}
