package ui.transition

import app.extension.show
import app.extension.showRoot
import app.media.slideDown
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity

/** "Exit" on the transition page's confirm dialog: puts back the transitions the slides had, then closes. */
class TransitionExitAction(private val fragment: TransitionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.slideShow.slides.forEachIndexed { index, slide ->
            slide.transition = fragment.slideTransitions[index]
        }
        fragment.close()
    }
}

/** "Save": keeps the transitions chosen on the page and closes it. */
class TransitionSaveAction(private val fragment: TransitionFragment) : () -> Unit {
    override fun invoke() {
        fragment.close()
    }
}

/** Removes the page and brings back the top bar and play button that opening it hid, sliding frameTwo down. */
private fun TransitionFragment.close() {
    with((requireActivity() as EditVideoActivity).binding) {
        pagerPanel.showRoot()
        imageTop.show()
        frameTwo.slideDown(frameTwo.height.toFloat())
    }
    parentFragmentManager.beginTransaction().remove(this).commit()
}
