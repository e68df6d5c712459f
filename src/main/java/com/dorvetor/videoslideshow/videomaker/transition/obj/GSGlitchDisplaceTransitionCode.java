/*
 * Subclasses GSTransition, supplying the raw resource glitch_displace and the integer 15.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSGlitchDisplaceTransitionCode extends GSTransition {
   public GSGlitchDisplaceTransitionCode() {
      super(R.raw.glitch_displace, 15);
   }
}
