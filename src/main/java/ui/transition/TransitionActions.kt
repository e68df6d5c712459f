package ui.transition

/** "Exit" on the transition page's confirm dialog: puts back the transitions the slides had, then closes. */
class TransitionExitAction(private val fragment: TransitionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.slideShow.slides.forEachIndexed { index, slide ->
            slide.transition = fragment.slideTransitions[index]
        }
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
    }
}

/** "Save": keeps the transitions chosen on the page and closes it. */
class TransitionSaveAction(private val fragment: TransitionFragment) : () -> Unit {
    override fun invoke() {
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
    }
}
