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
            // Only the sticker whose view id equals value.id stays enabled.
            activity.binding.stickerContainer.children.forEach {
                it.isEnabled = (it.id == value.id)
            }
            Log.e("HNV123", "showEditTextView :" + activity.viewModel.selectedStickerId.value)
            // When selectedStickerId is -1, the editor is not opened and only the enabled states
            // change.
            if (activity.viewModel.selectedStickerId.value != -1) {
                activity.binding.toolBar.root.invisible()
                activity.binding.btnPausePlayCenter.hide()
                // The panel takes 46% of screen height, so a 2000 px screen gives 920 px.
                val height =
                    (MyApp.instance.resources.displayMetrics.heightPixels * 0.46f).roundToInt()
                activity.binding.frameBottomOne.setHeight(height)
                // replace keeps at most one fragment in frameBottomOne when values arrive
                // repeatedly.
                activity.supportFragmentManager.commit {
                    val stickerFragment = EditTextFragment(false, false)
                    replace(activity.binding.frameBottomOne.id, stickerFragment)
                }
                activity.binding.frameBottomOne.animateTranslationY(duration = 400L)
            }
        } else {
            // Null brings back the toolbar and play button that the editor hid, then clears the
            // selection and slides the panel down only if it is visible.
            activity.binding.toolBar.showRoot()
            activity.binding.btnPausePlayCenter.show()
            activity.disableStickersWithInfo()
            activity.selectedSticker?.setInEdit(false)
            activity.selectedSticker = null
            if (activity.binding.frameBottomOne.visibility == View.VISIBLE) {
                activity.binding.frameBottomOne.slideDown(activity.binding.frameBottomOne.height.toFloat())
            }
        }
    }

}
