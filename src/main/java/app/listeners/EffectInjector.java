/*
 * Hands the effect-video activity to its generated component once, when the activity's context
 * becomes available. The injected flag is set before the component call, so later context
 * callbacks do nothing.
 */
package app.listeners;

import android.content.Context;

import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.Hilt_EffectVideoActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EffectInjector implements OnContextAvailableListener {
   public final Hilt_EffectVideoActivity activity;

   @Override
   public final void onContextAvailable(Context context) {
      Hilt_EffectVideoActivity hiltActivity = this.activity;
      // Guard on the activity's own flag, so a second onContextAvailable skips the
      // handleEffectVideo call.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         ((EffectVideoCallback) hiltActivity.generatedComponent()).handleEffectVideo((EffectVideoActivity) hiltActivity);
      }
   }

   public EffectInjector(Hilt_EffectVideoActivity activity) {
      this.activity = activity;
   }
}
