/*
 * Moves edit focus among the stickers in the activity's sticker frame whenever a sticker view id
 * is emitted. Collection runs only while the lifecycle owner is at least in the given state, and
 * repeatOnLifecycle restarts it each time. Each emission first turns off edit mode on the
 * activity's current selectedSticker. It then finds the child whose id matches the emitted value
 * and makes it the selected sticker, in edit mode and drawn above its siblings.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.util.Log
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StickerSelectionLauncher(
    private val lifecycle: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Int>,
    private val activity: EditVideoActivity
) {
    suspend fun run() {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(StickerSelectionCollector(this, activity))
        }
    }

    class StickerSelectionCollector(private val scope: CoroutineScope, private val activity: EditVideoActivity) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            with(activity) {
                val idSticker = value
                Log.e("HNV123", "idStickerSelected = $idSticker --- currentSticker: ${selectedSticker?.id}")
                // This runs before the search, so re-emitting the current sticker's id turns its
                // edit mode off and then back on.
                selectedSticker?.run {
                    setInEdit(false)
                }
                // If no child has the id, no sticker is brought into edit mode, but
                // selectedSticker still points at the previous sticker.
                binding.frameFour.children.forEach {
                    // A matching child is cast to StickerView, so any other view type with that id
                    // throws ClassCastException.
                    if (it.id == idSticker) {
                        (it as StickerView).run {
                            isSelected = true
                            selectedSticker = this
                            setInEdit(true)
                            bringToFront()
                        }
                    }
                }
            }
        }
    }
}
