/*
 * Handles a click by branching on a position fixed at construction, and casts the stored host to
 * the type that belongs to that position. Position 0 toggles music playback, 1 rotates the crop
 * image, 2 cancels the text dialog, 3 switches the text editor's tab, and any other value updates
 * the adjust filter. The host and the position must be paired correctly, or the cast fails when
 * the click happens.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.adjust.fragment.AdjustFragment
import app.dialog.EnterTextDialog
import app.extension.hideView
import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity
import com.dorvetor.videoslideshow.videomaker.activity.UCropActivity
import textedit.EditTextFragment

/**
 * The host is typed Any and cast with an unchecked as, so a host that does not match the position
 * throws ClassCastException on click.
 */
class ActionClickListener(
    private val activity: Any,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (position) {
            0 -> {
                // MusicActivity PlayAudio
                (activity as MusicActivity).apply {
                    viewModel.apply {
                        // Pause or resume is chosen from the player's current state, so the same
                        // button toggles playback.
                        if (mediaPlayer.isPlaying) {
                            pause()
                        } else {
                            resume()
                        }
                    }
                }
            }
            1 -> {
                // UCropActivity Rotate image
                (activity as UCropActivity).apply {
                    cropImageView?.apply {
                        postRotate(90f)
                        // After the 90 degree turn the image is fitted back to cover the crop
                        // bounds, with animation because the argument is true.
                        setImageToWrapCropBounds(true)
                        // The blocking frame is hidden only when it is not null.
                        blockingFrame?.let { it.hideView() }
                    }
                }
            }
            2 -> {
                // EnterTextDialog cancel click
                (activity as EnterTextDialog).apply {
                    val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Unlike confirm, cancel has no empty-text check. It always hides the
                    // keyboard, reports onCancelled and dismisses.
                    systemService.hideSoftInputFromWindow(binding.edtEnterText.windowToken, 0)
                    onCancelled?.invoke()
                    dismiss()
                }
            }
            3 -> {
                // EditTextFragment select tab
                (activity as EditTextFragment).apply {
                    // Tab 4 is chosen here, while ClickListener's default branch chooses tab 3 on
                    // the same fragment.
                    selectTab(4)
                }
            }
            else -> {
                // AdjustFragment filter update
                (activity as AdjustFragment).apply {
                    // The clicked view itself is passed on, so the fragment can mark which button
                    // is active.
                    selectButton(view)
                    // The exposure adjuster is read from inputParams on every click.
                    updateFilter(inputParams.exposureAdjuster)
                }
            }
        }
    }
}
