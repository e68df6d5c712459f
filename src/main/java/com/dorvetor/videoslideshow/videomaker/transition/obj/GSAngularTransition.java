/*
 * Subclasses GSTransition, supplying the raw resource angular_transition_code and the integer 42.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public final class GSAngularTransition extends GSTransition {
   public GSAngularTransition() {
      super(R.raw.angular_transition_code, 42);
   }
}
