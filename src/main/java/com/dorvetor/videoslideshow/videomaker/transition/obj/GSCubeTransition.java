/*
 * Extends GSTransition, handing it the raw resource cube_transition_code and the integer 21.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSCubeTransition extends GSTransition {
   public GSCubeTransition() {
      super(R.raw.cube_transition_code, 21);
   }
}
