/*
 * Loads the transition catalogue from a JSON asset and, on the main thread, fills the adapter and
 * selects the slideshow's current transition, or the first entry when no id matches.
 */
package app.edit.transition

import app.adapter.TransitionAdapter
import app.extension.runOnMain
import app.media.AppUtils
import com.dorvetor.videoslideshow.videomaker.model.TransitionItem

internal class TransitionListLoader(
    private val fragment: TransitionToolFragment,
    private val viewModel: TransitionAdapter
) : suspend () -> Unit {
    // Runs as the suspend block handed to RunOnIoSuspend.
    override suspend fun invoke() {
        // Calls load directly without suspending, so the asset read happens on whatever dispatcher
        // runs this block.
        load()
    }

    fun load() {
        val list = AppUtils.readAssetList(fragment.requireContext(),
            "transitions/transition_list_group.json",
            TransitionItem::class.java
        )

        runOnMain {
            viewModel.setItems(list as ArrayList<TransitionItem>)
            val any = viewModel.items.find {
                it.id == fragment.viewModel.slideShow.transitionId
            } ?: list[0]
            viewModel.updateTransition(any)
        }
    }
}
