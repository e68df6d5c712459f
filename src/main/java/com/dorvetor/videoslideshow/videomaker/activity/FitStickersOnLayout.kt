/*
 * Waits for the first global layout pass in which the given view has a nonzero width and height,
 * then removes itself so the fitting runs once. On that pass it fits every sticker in frameFour to
 * the preview view. Each sticker is first kept inside the preview bounds. A sticker whose bitmap
 * is wider than the preview is then scaled down and centered through its matrix, and a new layout
 * is requested.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.children
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView

internal class FitStickersOnLayout(
    private val view: View,
    private val activity: EditVideoActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredHeight > 0 && view.measuredWidth > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            Log.d("datnd", "slideshow: ${activity.binding.previewView.width}-${activity.binding.previewView.height}")
            activity.binding.frameFour.children.forEach {
                // The cast assumes every child of frameFour is a StickerView.
                val stickerView = it as StickerView
                stickerView.keepInBounds(
                    activity.binding.previewView.width,
                    activity.binding.previewView.height
                )
                activity.apply {
                    val viewWidth = binding.previewView.width
                    val viewHeight = binding.previewView.height
                    stickerView.bitmap?.let { bitmap ->
                        // Stickers wider than the preview are shrunk to its width and centered
                        if (bitmap.width > viewWidth) {
                            // For example, a 1600 px wide bitmap in an 800 px wide preview gives a
                            // ratio of 0.5 and a scaled width of 800 px, so the x shift is 400 -
                            // 400 = 0.
                            val ratio = viewWidth.toFloat() / bitmap.width
                            stickerView.matrix.postScale(ratio, ratio)
                            stickerView.matrix.postTranslate(
                                viewWidth / 2f - bitmap.width * ratio / 2f,
                                viewHeight / 2f - bitmap.height * ratio / 2f
                            )
                        }
                    }
                }
                stickerView.requestLayout()
            }
        }
    }
}
