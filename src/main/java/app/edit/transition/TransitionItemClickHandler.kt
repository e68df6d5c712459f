/*
 * Handles a tap on an entry of the transition list. A "Custom" entry pauses playback and opens a
 * transition fragment in the host activity's lower frame. Any other entry rewrites the slideshow's
 * transitions through the tool fragment's view model, then reseeks the preview. In both cases the
 * list is then scrolled so the item next to the tapped one comes into view.
 */
package app.edit.transition

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LargeEditorBinding
import app.binding.ListPanelBinding
import app.extension.hide
import app.extension.invisible
import app.extension.setHeight
import app.media.TransitionUtils
import app.media.TranslateAnimations
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.model.TransitionItem
import kotlin.math.roundToInt
import ui.transition.TransitionFragment

/**
 * Serves as a three-argument click callback taking the tapped item, its adapter position and the
 * adapter's item count.
 */
class TransitionItemClickHandler(
    private val editFragment: TransitionToolFragment
) : Function3<TransitionItem, Int, Int, Unit> {

    override fun invoke(transitionItem: TransitionItem, position: Int, itemCount: Int) {
        if (transitionItem.name == "Custom") {
            editFragment.viewModel.pausePlayback()
            with((editFragment.activity as EditVideoActivity)) {
                (binding as LargeEditorBinding).pagerPanel.root.hide()
                viewModel.pausePlayback()
                // The lower frame is sized to 42% of the screen height; for example, a 2000 px
                // tall screen gives 840 px.
                val toolHeight = (MyApp.instance.resources.displayMetrics.heightPixels * 0.42f).roundToInt()
                (binding as LargeEditorBinding).frameTwo.setHeight(
                    toolHeight
                )
                (binding as LargeEditorBinding).imageTop.invisible()
                supportFragmentManager.beginTransaction()
                    .replace(
                        (binding as LargeEditorBinding).frameTwo.id,
                        TransitionFragment()
                    ).commit()
                TranslateAnimations.animateTranslationY((binding as LargeEditorBinding).frameTwo, 0f, 0L, null, 3)
            }
        } else {
            with(editFragment.viewModel) {
                Log.e("HNV123", "changeTransitionItem: ${transitionItem.name}")
                // Update slideshow transition
                slideShow.transitionId = transitionItem.id
                // Names are compared in lowercase, so "Random" and "random" both pick the
                // per-slide random branch.
                when (transitionItem.name.lowercase()) {
                    "random" -> {
                        slideShow.slides.forEach {
                            // Each slide draws its own transition, so slides may end up with
                            // different effects.
                            it.transition = TransitionUtils.randomTransition()
                        }
                    }
                    else -> {
                        // Ids above 100 select a preset group whose list of transitions is spread
                        // across the slides rather than applied as one.
                        if (transitionItem.id > 100) {
                            val transitions =
                                TransitionUtils.getPresetList(transitionItem.id)
                            var index = -1
                            // Cycle through the group's transitions across the slides
                            slideShow.slides.forEach {
                                // Starting at -1 gives the first slide element 0; with 3
                                // transitions and 5 slides, the slides get 0, 1, 2, 0, 1.
                                index = if (index < (transitions.size - 1)) index + 1 else 0
                                it.transition = TransitionUtils.createTransition(transitions[index])
                            }
                        } else {
                            applyTransition(transitionItem)
                        }
                    }
                }
                // Seeking back to slide 0 with a forced refresh makes the preview rebuild using
                // the new transitions.
                seekVideo(
                    index = 0,
                    isRefresh = true,
                    isForceUpdate = true
                )
            }
        }
        val linearLayoutManager =
            (editFragment.binding as ListPanelBinding).recyclerView.layoutManager as LinearLayoutManager
        val indexStart = linearLayoutManager.findFirstVisibleItemPosition()
        val indexEnd = linearLayoutManager.findLastVisibleItemPosition()
        // With items 3 to 8 visible, tapping 7 targets 8 and tapping 4 targets 3, which reveals
        // the neighbour near either edge.
        val nextIndex = when {
            position >= (indexEnd - 1) -> position + 1
            position <= (indexStart + 1) -> position - 1
            else -> position
        }
        // Keeps the scroll target within 0 to itemCount - 1, so tapping the first or last item
        // does not scroll out of range.
        val realIndex = if (nextIndex < 0) 0 else {
            if (nextIndex >= itemCount) itemCount - 1 else nextIndex
        }
        (editFragment.binding as ListPanelBinding).recyclerView.scrollToPosition(realIndex)
    }
}
