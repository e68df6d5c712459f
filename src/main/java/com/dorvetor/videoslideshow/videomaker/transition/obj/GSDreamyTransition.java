/*
 * Subclasses GSTransition with the raw resource dreamy_zoom and the integer 38.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSDreamyTransition extends GSTransition {
   public GSDreamyTransition() {
      super(R.raw.dreamy_zoom, 38);
   }
}
