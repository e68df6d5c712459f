/*
 * Extends GSTransition with the raw resource bounce_transition_code and the integer 0.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public final class GSBounceTransition extends GSTransition {
   public GSBounceTransition() {
      super(R.raw.bounce_transition_code, 0);
   }
}
