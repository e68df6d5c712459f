/*
 * Extends GSTransition with the raw resource glitch_memory_transition_code and the integer 52.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSGlitchTransition extends GSTransition {
   public GSGlitchTransition() {
      super(R.raw.glitch_memory_transition_code, 52);
   }
}
