/*
 * Dispatches a click to one of several hosts by a fixed position, casting the stored host to the
 * matching type. Position 0 toggles audio playback, and 1 handles aspect-ratio buttons in the crop
 * screen. Position 2 confirms the text dialog by rebuilding its text line by line and passing it
 * to a callback, and any other value switches the text editor's tab. Each listener instance serves
 * one host and one branch, so a mismatched host and position throws on click.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity
import com.dorvetor.videoslideshow.videomaker.activity.UCropActivity
import com.yalantis.ucrop.view.widget.AspectRatioTextView
import app.dialog.EnterTextDialog
import app.extension.showToastText
import textedit.EditTextFragment

class ClickListener(
    private val activity: Any,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                // Activity AudioPlayerActivity
                (activity as AudioPlayerActivity).apply {
                    // updatePlayState always receives the opposite of the current playing state.
                    if (audioPlayer.player.isPlaying) {
                        updatePlayState(false)
                    } else {
                        updatePlayState(true)
                    }
                }
            }
            1 -> {
                // Click UCropActivity
                (activity as UCropActivity).apply {
                    cropImageView?.apply {
                        // The clicked view must be a ViewGroup whose first child is an
                        // AspectRatioTextView, or the cast throws.
                        val ratioTextView = (view as ViewGroup).getChildAt(0) as AspectRatioTextView
                        // Selection is read before the loop below updates it. The first click on
                        // an unselected ratio only applies it, and a second click flips its
                        // orientation.
                        if (view.isSelected()) {
                            // Clicking an already selected ratio swaps x and y and recomputes the
                            // ratio. For example, 16 and 9 become 9 and 16, so the ratio becomes
                            // 0.5625. This is skipped when the ratio is 0.
                            if (ratioTextView.mAspectRatio != 0.0f) {
                                val tmpX = ratioTextView.mAspectRatioX
                                ratioTextView.mAspectRatioX = ratioTextView.mAspectRatioY
                                ratioTextView.mAspectRatioY = tmpX
                                ratioTextView.mAspectRatio =
                                    ratioTextView.mAspectRatioX / ratioTextView.mAspectRatioY
                            }
                            // The title is refreshed even when a ratio of 0 is left unchanged.
                            ratioTextView.setTitle()
                        }
                        // The target ratio is set after any swap, so the flipped value is the one
                        // applied.
                        targetAspectRatio = ratioTextView.mAspectRatio
                    }
                    cropImageView?.setImageToWrapCropBounds(true)
                    if (!view.isSelected()) {
                        for (ratioView in aspectRatioViews) {
                            // Only the clicked view ends up selected. This step is skipped when
                            // the clicked view was already selected.
                            ratioView.isSelected = (ratioView == view)
                        }
                    }
                }
            }
            2 -> {
                // EnterTextDialog Click
                (activity as EnterTextDialog).apply {
                    // On empty text, a toast is shown and the dialog stays open, with no callback
                    // invoked.
                    if (binding.edtEnterText.text.isEmpty()) {
                        context.showToastText(context.getString(R.string.noti_text_must_not_be_empty), Toast.LENGTH_SHORT)
                    } else {
                        val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        systemService.hideSoftInputFromWindow(binding.edtEnterText.windowToken, 0)
                        // inputText is reset first, so each confirm rebuilds the text instead of
                        // appending to earlier text.
                        inputText = ""
                        binding.edtEnterText.let { editText ->
                            splitLines(editText).forEachIndexed { index, _ ->
                                // Every line but the last gets a line break unless it already ends with one
                                val needsBreak = index < splitLines(editText).size - 1 && !splitLines(editText)[index].endsWith("\n")
                                // For example, lines "ab" and "cd" without breaks become "ab\ncd",
                                // and the last line never gets an added break.
                                inputText += splitLines(editText)[index] + (if (needsBreak) "\n" else "")
                            }
                        }
                        // The rebuilt text is passed with lastText, and the callback runs before
                        // the dialog is dismissed.
                        onTextConfirmed?.invoke(inputText, lastText)
                        dismiss()
                    }
                }
            }
            else -> {
                // EditTextFragment select tab
                (activity as EditTextFragment).apply {
                    selectTab(3)
                }
            }
        }
    }
}
