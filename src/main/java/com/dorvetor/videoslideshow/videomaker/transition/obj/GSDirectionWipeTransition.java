/*
 * Passes the raw resource direction_wipe_transition_code and the integer 36 to GSTransition's
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSDirectionWipeTransition extends GSTransition {
   public GSDirectionWipeTransition() {
      super(R.raw.direction_wipe_transition_code, 36);
   }
}
