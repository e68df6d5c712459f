/*
 * Subclasses GSTransition with the raw resource grid_flip_transition_code and the integer 6.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSGridFlipTransition extends GSTransition {
   public GSGridFlipTransition() {
      super(R.raw.grid_flip_transition_code, 6);
   }
}
