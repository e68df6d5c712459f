/*
 * Pairs the push_right_to_left shader resource with type index -1, the value GSTransition's
 * default constructor uses.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSPushRightToLeftTransition extends GSTransition {
    public GSPushRightToLeftTransition() {
        super(R.raw.push_right_to_left, -1);
    }
}
