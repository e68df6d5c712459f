/*
 * Extends GSTransition, giving it the raw resource in_heart_transition_code and the integer 46.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSInHeartTransition extends GSTransition {
   public GSInHeartTransition() {
      super(R.raw.in_heart_transition_code, 46);
   }
}
