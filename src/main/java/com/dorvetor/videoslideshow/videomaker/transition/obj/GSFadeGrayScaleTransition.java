/*
 * Passes the raw resource fade_gray_scale_transition_code and the integer 14 to GSTransition's
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSFadeGrayScaleTransition extends GSTransition {
   public GSFadeGrayScaleTransition() {
      super(R.raw.fade_gray_scale_transition_code, 14);
   }
}
