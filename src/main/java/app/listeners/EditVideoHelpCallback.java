/*
 * Forwards a help action to the edit-video view model: each call of c() runs onHelpClicked and
 * then returns k_2.a.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;

import he.k_2;
import se.a_2;
import te.h_2;

public final class EditVideoHelpCallback extends h_2 implements a_2 {
   public final EditVideoActivity activity;

   public EditVideoHelpCallback(EditVideoActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object c() {
      this.activity.getViewModel().onHelpClicked();
      return k_2.a;
   }
}
