/*
 * Subclasses GSTransition, supplying the raw resource doom_screen_transition_code and the integer
 * 37.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSDoomScreenTransition extends GSTransition {
   public GSDoomScreenTransition() {
      super(R.raw.doom_screen_transition_code, 37);
   }
}
