/*
 * Subclasses GSTransition, supplying the raw resource kale_ido_scope_transition_code and the
 * integer 53.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSKaleIdoScopeTransition extends GSTransition {
   public GSKaleIdoScopeTransition() {
      super(R.raw.kale_ido_scope_transition_code, 53);
   }
}
