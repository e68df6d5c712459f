/*
 * Subclasses GSTransition, supplying the raw resource cannabis_leaf_transition_code and the
 * integer 44.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSCannabisLeafTransition extends GSTransition {
   public GSCannabisLeafTransition() {
      super(R.raw.cannabis_leaf_transition_code, 44);
   }
}
