/*
 * Pairs the window_slice_transition_code shader resource with type index 43 through the
 * GSTransition constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSWindowSliceTransition extends GSTransition {
    public GSWindowSliceTransition() {
        super(R.raw.window_slice_transition_code, 43);
    }
}
