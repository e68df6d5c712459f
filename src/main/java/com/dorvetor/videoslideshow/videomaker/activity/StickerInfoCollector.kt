/*
 * Drives the sticker duration panel from a stream of selected stickers. A non-null value enables
 * only the matching sticker view, sizes frameThree to the spacer's height and slides a new
 * DurationStickerFragment into it. A null value enables stickers with info, takes the selected
 * sticker out of edit mode, clears it and slides frameThree away if it is visible.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.util.Log
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.commit
import app.extension.setHeight
import app.media.animateTranslationY
import app.media.slideDown
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo
import fragment.sticker.DurationStickerFragment
import kotlinx.coroutines.flow.FlowCollector

internal class StickerInfoCollector(
    private val activity: EditVideoActivity
) : FlowCollector<StickerInfo?> {
    override suspend fun emit(value: StickerInfo?) {
        if (value != null) {
            activity.binding.frameFour.children.forEach {
                it.isEnabled = (it.id == value.id)
            }
            // The spacer's height is read at emission time, so it is 0 if the spacer has not been
            // laid out yet.
            val height = activity.binding.spacer.height
            activity.binding.frameThree.setHeight(height)
            Log.d("datnd", "EditVideoActivity_showDurationStickerView_766: ${height}")
            activity.supportFragmentManager.commit {
                val stickerFragment = DurationStickerFragment()
                replace(activity.binding.frameThree.id, stickerFragment)
            }
            activity.binding.frameThree.animateTranslationY(height.toFloat())
        } else {
            EditVideoActivity.enableStickersWithInfo(activity)
            activity.selectedSticker?.setInEdit(false)
            activity.selectedSticker = null
            if (activity.binding.frameThree.visibility == View.VISIBLE) {
                activity.binding.frameThree.slideDown(activity.binding.frameThree.height.toFloat())
            }
        }
    }

}
