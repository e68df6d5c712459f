/*
 * Pairs the push_top_to_bottom shader resource with type index -1, the value GSTransition's
 * default constructor uses.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSPushTopToBottomTransition extends GSTransition {
    public GSPushTopToBottomTransition() {
        super(R.raw.push_top_to_bottom, -1);
    }
}
