/*
 * On click, closes an alert dialog, then asks the shared interstitial ad helper to show an ad. It
 * hands the helper an AudioResetAction for the same audio player activity.
 */
package app.listeners;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity;

import ads.InterstitialAdUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerDismissListener implements View.OnClickListener {
  public final androidx.appcompat.app.AlertDialog alertDialog;

  public final AudioPlayerActivity activity;

  public void onClick(View paramView) {
    androidx.appcompat.app.AppCompatDialog alertDialog = this.alertDialog;
    AudioPlayerActivity audioPlayerActivity = this.activity;
    AudioPlayerActivity.Companion companion = AudioPlayerActivity.COMPANION;
    Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
    Intrinsics.checkNotNullParameter(audioPlayerActivity, "this$0");
    // Dismissal runs first and does not wait on the ad call, so the dialog closes even if no ad is
    // shown.
    alertDialog.dismiss();
    InterstitialAdUtils.Holder.INSTANCE.showAd(audioPlayerActivity, new AudioResetAction(audioPlayerActivity));
  }

  public AudioPlayerDismissListener(androidx.appcompat.app.AlertDialog alertDialog, AudioPlayerActivity activity) {
    this.alertDialog = alertDialog;
    this.activity = activity;
  }
}
