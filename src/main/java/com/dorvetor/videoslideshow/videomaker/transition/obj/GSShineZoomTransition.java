/*
 * Pairs the shine_zoom shader resource with type index 12 through the GSTransition constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSShineZoomTransition extends GSTransition {
    public GSShineZoomTransition() {
        super(R.raw.shine_zoom, 12);
    }
}
