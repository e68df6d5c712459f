/*
 * Subclasses GSTransition with the raw resource cross_zoom_transition_code and the integer 34.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSCrossZoomTransition extends GSTransition {
   public GSCrossZoomTransition() {
      super(R.raw.cross_zoom_transition_code, 34);
   }
}
