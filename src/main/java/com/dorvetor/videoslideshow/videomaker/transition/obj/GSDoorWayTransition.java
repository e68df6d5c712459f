/*
 * Extends GSTransition with the raw resource door_way_transition_code and the integer 45.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSDoorWayTransition extends GSTransition {
   public GSDoorWayTransition() {
      super(R.raw.door_way_transition_code, 45);
   }
}
