/*
 * Extends GSTransition with the raw resource circle_crop_transition_code and the integer 4.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSCircleCropTransition extends GSTransition {
   public GSCircleCropTransition() {
      super(R.raw.circle_crop_transition_code, 4);
   }
}
