/*
 * Extends GSTransition, handing it the raw resource fly_eye_transition_code and the integer 39.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSFlyEyeTransition extends GSTransition {
   public GSFlyEyeTransition() {
      super(R.raw.fly_eye_transition_code, 39);
   }
}
