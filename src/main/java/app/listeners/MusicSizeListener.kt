/*
 * Resizes the music screen's resizable view to the reported size by setting field b of its
 * constraint layout params. The params are assigned back so the layout updates. Nothing happens
 * while the binding is null.
 */
package app.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity

class MusicSizeListener(
    private val editActivity: MusicActivity
) : SizeListener {
    override fun onSizeChanged(newSize: Int) {
        val constraintLayout = editActivity.binding?.resizableView
        if (constraintLayout != null) {
            val layoutParams = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.b = newSize
            // The params are assigned back so the view requests a new layout with the changed
            // value.
            constraintLayout.layoutParams = layoutParams
        }
    }
}
