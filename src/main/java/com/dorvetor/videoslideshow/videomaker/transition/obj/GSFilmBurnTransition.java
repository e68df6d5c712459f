/*
 * Subclasses GSTransition with the raw resource film_burn and the integer 11.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSFilmBurnTransition extends GSTransition {
   public GSFilmBurnTransition() {
      super(R.raw.film_burn, 11);
   }
}
