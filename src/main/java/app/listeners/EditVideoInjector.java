/*
 * Hands the edit-video activity to its generated component once, when the activity's context
 * becomes available. The injected flag is set before the component call, so later context
 * callbacks do nothing.
 */
package app.listeners;

import android.content.Context;

import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.Hilt_EditVideoActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EditVideoInjector implements OnContextAvailableListener {
   public final Hilt_EditVideoActivity activity;

   @Override
   public final void onContextAvailable(Context context) {
      Hilt_EditVideoActivity hiltActivity = this.activity;
      // Guard on the activity's own flag, so a second onContextAvailable skips the handleEditVideo
      // call.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((EditVideoCallback) hiltActivity.generatedComponent()).handleEditVideo((EditVideoActivity) hiltActivity);
      }
   }

   public EditVideoInjector(Hilt_EditVideoActivity activity) {
      this.activity = activity;
   }
}
