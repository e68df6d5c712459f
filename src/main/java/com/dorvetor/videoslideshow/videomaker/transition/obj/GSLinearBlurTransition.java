/*
 * Extends GSTransition with the raw resource linear_blur_transition_code and the integer 17.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSLinearBlurTransition extends GSTransition {
   public GSLinearBlurTransition() {
      super(R.raw.linear_blur_transition_code, 17);
   }
}
