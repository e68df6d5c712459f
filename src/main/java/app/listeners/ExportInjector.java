/*
 * Hands the export activity to its generated component once, when the activity's context becomes
 * available. The injected flag is set before the component call, so later context callbacks do
 * nothing.
 */
package app.listeners;

import android.content.Context;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.Hilt_ExportVideoActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ExportInjector implements OnContextAvailableListener {
   public final Hilt_ExportVideoActivity activity;

   public ExportInjector(Hilt_ExportVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      Hilt_ExportVideoActivity hiltActivity = this.activity;
      // Guard on the activity's own flag, so a second onContextAvailable skips the onExportReady
      // call.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((ExportCallback) hiltActivity.generatedComponent()).onExportReady((ExportVideoActivity) hiltActivity);
      }
   }
}
