/*
 * Passes the raw resource directional_warp_transition_code and the integer 35 to GSTransition's
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSDirectionWarpTransition extends GSTransition {
   public GSDirectionWarpTransition() {
      super(R.raw.directional_warp_transition_code, 35);
   }
}
