/*
 * Extends GSTransition with the raw resource fade_transition_code and the integer 16.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSFadeTransition extends GSTransition {
   public GSFadeTransition() {
      super(R.raw.fade_transition_code, 16);
   }
}
