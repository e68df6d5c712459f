/*
 * Extends GSTransition, giving it the raw resource crazy_parametric_fun_transition_code and the
 * integer 41.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSCrazyParametricTransition extends GSTransition {
   public GSCrazyParametricTransition() {
      super(R.raw.crazy_parametric_fun_transition_code, 41);
   }
}
