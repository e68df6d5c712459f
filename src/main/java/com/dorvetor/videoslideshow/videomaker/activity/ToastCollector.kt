/*
 * Shows a short toast on the UI thread for each boolean: true joins the export-only-one and
 * main-video strings, and false shows the does-not-support string.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import app.extension.toast
import com.dorvetor.videoslideshow.videomaker.R
import kotlinx.coroutines.flow.FlowCollector

class ToastCollector(
    private val activity: EditVideoActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Exceptions thrown while posting the toast are printed, not rethrown; the false
            // branch has no such guard.
            try {
                activity.runOnUiThread {
                    activity.toast(
                        activity.getString(R.string.you_can_export_only_one) + " " + activity.getString(
                            R.string.main_video
                        ), 0
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            activity.runOnUiThread {
                activity.toast(activity.getString(R.string.does_not_support), 0)
            }
        }
    }
}
