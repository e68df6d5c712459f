package popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * An invisible, full-height popup over MusicActivity's content. Its window resizes with the soft
 * keyboard, and every layout pass of its view is handed to the listeners.
 */
class PlayingPopup(val activity: Activity) :
    PopupWindow(View(activity), 0, ViewGroup.LayoutParams.MATCH_PARENT) {
    val popupView: View = contentView
    var parentView: View? = null
    val listeners = ArrayList<() -> Unit>()

    init {
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        popupView.viewTreeObserver.addOnGlobalLayoutListener { listeners.forEach { it() } }
    }

    companion object {
        /** Keeps the popup at the top left of parentView and as tall as it. */
        fun updatePosition(popup: PlayingPopup) {
            val parent = popup.parentView ?: return
            popup.update(0, 0, 0, parent.height)
        }
    }
}
