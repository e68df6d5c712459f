/*
 * Passes the raw resource inverted_page_curl_transition_code and the integer 20 to GSTransition's
 * constructor.
 */
package com.dorvetor.videoslideshow.videomaker.transition.obj;

import com.dorvetor.videoslideshow.videomaker.R;

public class GSInvertedPageCurlTransition extends GSTransition {
   public GSInvertedPageCurlTransition() {
      super(R.raw.inverted_page_curl_transition_code, 20);
   }
}
