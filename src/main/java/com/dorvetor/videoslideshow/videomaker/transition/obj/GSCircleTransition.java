/*
 * Extends GSTransition, handing it the raw resource circle_transition_code and the integer 3.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSCircleTransition extends GSTransition {
   public GSCircleTransition() {
      super(R.raw.circle_transition_code, 3);
   }
}
