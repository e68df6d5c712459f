/*
 * A final GSTransition subclass built from hexagonalize_transition_code and the integer 57.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public final class GSHexagonalTransition extends GSTransition {
   public GSHexagonalTransition() {
      super(R.raw.hexagonalize_transition_code, 57);
   }
}
