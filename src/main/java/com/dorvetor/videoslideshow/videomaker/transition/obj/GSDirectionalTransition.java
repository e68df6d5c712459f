/*
 * A final GSTransition subclass built from the raw resource directional_transition_code and the
 * integer 24.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public final class GSDirectionalTransition extends GSTransition {
   public GSDirectionalTransition() {
      super(R.raw.directional_transition_code, 24);
   }
}
