/*
 * Extends GSTransition, giving it the raw resource butterfly_wave_scrawler_transition_code and the
 * integer 31.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSButterflyWaveTransition extends GSTransition {
   public GSButterflyWaveTransition() {
      super(R.raw.butterfly_wave_scrawler_transition_code, 31);
   }
}
