package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.Hilt_ExportVideoActivity;

import b.b_2;

public final class ExportInjector implements b_2 {
   public final Hilt_ExportVideoActivity activity;

   public ExportInjector(Hilt_ExportVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a() {
      Hilt_ExportVideoActivity hiltActivity = this.activity;
      // The injected flag makes this run only once. Later calls do nothing.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((ExportCallback) hiltActivity.generatedComponent()).onExportReady((ExportVideoActivity) hiltActivity);
      }
   }
}
