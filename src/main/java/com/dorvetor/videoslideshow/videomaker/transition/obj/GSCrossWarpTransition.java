/*
 * Extends GSTransition with the raw resource cross_warp_transition_code and the integer 33.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSCrossWarpTransition extends GSTransition {
   public GSCrossWarpTransition() {
      super(R.raw.cross_warp_transition_code, 33);
   }
}
