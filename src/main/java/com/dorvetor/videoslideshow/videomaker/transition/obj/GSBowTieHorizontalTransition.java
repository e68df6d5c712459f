/*
 * Passes the raw resource bow_tie_horizontal_transition_code and the integer 2 to GSTransition's
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSBowTieHorizontalTransition extends GSTransition {
   public GSBowTieHorizontalTransition() {
      super(R.raw.bow_tie_horizontal_transition_code, 2);
   }
}
