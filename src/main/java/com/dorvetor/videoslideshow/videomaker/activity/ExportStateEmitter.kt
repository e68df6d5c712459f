/*
 * Drives the export UI from each ExportState. The progress bar is shown while exporting and hidden
 * on success, cancel or error. On success, a Video is built and its path is shown in a toast, and
 * an interstitial ad is shown with the player launch action. Any other state is ignored.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import ads.NoVideoInterstitialAdManager
import app.extension.ViewUtils
import extension.showToastText
import app.frame.ExportState
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.Video
import kotlinx.coroutines.flow.FlowCollector

class ExportStateEmitter(private val activity: EffectVideoActivity) : FlowCollector<ExportState> {
    override suspend fun emit(value: ExportState) {
        when (value) {
            ExportState.EXPORTING -> {
                ViewUtils.show(activity.effectBinding().progressBarNew)
            }

            ExportState.SUCCESS -> {
                ViewUtils.hide(activity.effectBinding().progressBarNew)

                val name = activity.videoPlay.title
                // The Video pairs the playing clip's title and duration with the exported file's
                // output path.
                val video = Video(name, activity.effectViewModel().outputPath, activity.videoPlay.duration)
                activity.showToastText(activity.effectViewModel().outputPath, 0)
                // The activity's videoPlayerLauncher action is passed as the onAdDismiss callback
                // rather than being invoked here.
                NoVideoInterstitialAdManager.instance.showAd(
                    activity,
                    activity.videoPlayerLauncher(video)
                )
            }


            ExportState.CANCEL -> {
                ViewUtils.hide(activity.effectBinding().progressBarNew)
            }

            ExportState.ERROR -> {
                ViewUtils.hide(activity.effectBinding().progressBarNew)
                // Error hides the bar just as cancel does, but it also shows the save-failed
                // message.
                activity.showToastText(activity.getString(R.string.save_failed), 0)
            }

            else -> {}
        }
    }
}
