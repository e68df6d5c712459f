/*
 * Drives the text editing panel from a stream of selected stickers. A non-null value opens a new
 * EditTextFragment in frameTwo and slides the panel in, while a null value closes the panel and
 * clears the activity's selected sticker. All of the state lives on the activity, its binding and
 * its view model, which this collector only reads and writes.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.util.Log
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.commit
import app.extension.hide
import app.extension.invisible
import app.extension.setHeight
import app.extension.show
import app.extension.showRoot
import app.media.animateTranslationY
import app.media.slideDown
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import textedit.EditTextFragment

internal class EditTextCollector(
    private val activity: EditVideoActivity
) : FlowCollector<StickerInfo?> {
    override suspend fun emit(value: StickerInfo?) {
        if (value != null) {
            activity.binding.frameFour.children.forEach {
                // Only the child whose id matches the emitted sticker stays enabled; every other
                // sticker view in frameFour is disabled.
                it.isEnabled = (it.id == value.id)
            }
            Log.e("HNV123", "showEditTextView :" + activity.viewModel.selectedStickerId.value)
            // The panel opens only when the view model holds a selected sticker id other than -1,
            // even when the emitted value is non-null.
            if (activity.viewModel.selectedStickerId.value != -1) {
                activity.binding.pagerPanel.root.invisible()
                activity.binding.imageTop.hide()
                // The panel height is 46% of the screen height, so a 2000 px tall screen gives 920
                // px.
                val height =
                    (MyApp.instance.resources.displayMetrics.heightPixels * 0.46f).roundToInt()
                activity.binding.frameTwo.setHeight(height)
                activity.supportFragmentManager.commit {
                    val stickerFragment = EditTextFragment(false, false)
                    replace(activity.binding.frameTwo.id, stickerFragment)
                }
                activity.binding.frameTwo.animateTranslationY(duration = 400L)
            }
        } else {
            activity.binding.pagerPanel.showRoot()
            activity.binding.imageTop.show()
            EditVideoActivity.disableStickersWithInfo(activity)
            activity.selectedSticker?.setInEdit(false)
            activity.selectedSticker = null
            // The slide-down runs only when frameTwo is visible, so a panel that was never opened
            // is not animated.
            if (activity.binding.frameTwo.visibility == View.VISIBLE) {
                activity.binding.frameTwo.slideDown(activity.binding.frameTwo.height.toFloat())
            }
        }
    }

}
