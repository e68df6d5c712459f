/*
 * Subclasses GSTransition with the raw resource color_phase_transition_code and the integer 13.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSColorPhaseTransition extends GSTransition {
   public GSColorPhaseTransition() {
      super(R.raw.color_phase_transition_code, 13);
   }
}
