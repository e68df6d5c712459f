/*
 * Passes the raw resource luminance_melt_transition_code and the integer 47 to GSTransition's
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSLuminanceTransitionCode extends GSTransition {
   public GSLuminanceTransitionCode() {
      super(R.raw.luminance_melt_transition_code, 47);
   }
}
