/*
 * Passes the raw resource bow_tie_vertical_transition_code and the integer 1 to GSTransition's
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSBowTieVerticalTransition extends GSTransition {
   public GSBowTieVerticalTransition() {
      super(R.raw.bow_tie_vertical_transition_code, 1);
   }
}
