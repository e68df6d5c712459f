package app.observers

import androidx.lifecycle.Observer
import app.edit.transition.EditToolFragment
import app.extension.hide
import app.extension.show
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity

/**
 * Observes the editor's loadingEvent for the slide tools (mode 3): false (startLoading) shows the
 * editor's loading view while new slides are being added; true, posted once the slides are in
 * (added, deleted or sorted), hides it.
 */
class ValueChangeObserver(private val fragment: EditToolFragment, private val mode: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val activity = fragment.activity as? EditVideoActivity ?: return
        if (!value) {
            activity.binding.animationBottom.show()
        } else {
            activity.binding.animationBottom.hide()
        }
        // Adding, deleting and sorting post true once the slides have changed: the thumbnails
        // follow every event.
        fragment.updateSlides()
    }
}
