/*
 * Passes the raw resource color_distance_transition_code and the integer 32 to GSTransition's
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSColorDistanceTransition extends GSTransition {
   public GSColorDistanceTransition() {
      super(R.raw.color_distance_transition_code, 32);
   }
}
