/*
 * Subclasses GSTransition, supplying the raw resource cross_hatch_transition_code and the integer
 * 5.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSCrossHatchTransition extends GSTransition {
   public GSCrossHatchTransition() {
      super(R.raw.cross_hatch_transition_code, 5);
   }
}
