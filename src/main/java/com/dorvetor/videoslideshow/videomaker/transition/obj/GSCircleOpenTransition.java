/*
 * Subclasses GSTransition with the raw resource circle_open_transition_code and the integer 10.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSCircleOpenTransition extends GSTransition {
   public GSCircleOpenTransition() {
      super(R.raw.circle_open_transition_code, 10);
   }
}
