/*
 * Subclasses GSTransition with the raw resource burn_transition_code and the integer -1.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSBurnColorTransition extends GSTransition {
   public GSBurnColorTransition() {
      super(R.raw.burn_transition_code, -1);
   }
}
