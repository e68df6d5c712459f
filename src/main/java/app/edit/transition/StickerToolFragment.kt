/*
 * Shows the stickers already added to the video in a horizontal list, and opens a sticker picker
 * panel when the empty-state text or the add view is tapped. Tapping a list item writes that
 * sticker's id to the activity-scoped view model. While started, the fragment collects that id
 * back and highlights the matching sticker. The list is reloaded from the view model at setup and
 * after each observed sticker bitmap result or removal. stickerAdapter is lateinit, so
 * setupAdapter must run before anything refreshes or highlights.
 */
package app.edit.transition

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SelectedStickerAdapter
import app.base.BaseFragment
import app.binding.FragmentToolStickerBinding
import app.extension.setHeight
import app.media.TranslateAnimations
import app.media.ViewExtensions
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlinx.coroutines.launch

class StickerToolFragment :
    BaseFragment<FragmentToolStickerBinding>(FragmentToolStickerBinding::inflate) {

    /**
     * Scoped to the host activity, so other fragments using activityViewModels for this type see
     * the same selection and stickers.
     */
    private val viewModel by activityViewModels<EditVideoViewModel>()

    private lateinit var stickerAdapter: SelectedStickerAdapter

    companion object {

        fun showToolPanel(fragment: StickerToolFragment) {
            // Any host other than EditVideoActivity makes this cast throw.
            val activity = fragment.activity as EditVideoActivity
            // The spacer's current height is copied onto frameTwo so the sticker picker
            // fills the same area.
            val spacerHeight = activity.binding.spacer.height
            activity.binding.run {
                //Change layout editing
                frameTwo.setHeight(spacerHeight)
                activity.supportFragmentManager.beginTransaction()
                    .replace(frameTwo.id, PickStickerFragment(false))
                    .commit()
                // Animates frameTwo's translationY to 0 over 300 ms, sliding the picker into view.
                TranslateAnimations.animateTranslationY(frameTwo, 0f, 300L, null, 0)
            }
        }
    }

    override fun setupClickListeners() {
        ViewExtensions.setDebouncedClickListener(binding.tvTextEmpty) {
            showToolPanel(this)
        }
        ViewExtensions.setDebouncedClickListener(binding.viewAdd) {
            showToolPanel(this)
        }
    }

    override fun setupAdapter() {
        stickerAdapter = SelectedStickerAdapter(
            requireContext(),
            { viewModel.setSelectedStickerId(it.id) }
        )
        binding.stickerRV.apply {
            adapter = stickerAdapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }

        refreshStickers()
    }

    override fun observeViewModel() {
        val selectedStickerId = viewModel.selectedStickerId
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so selection updates are not
            // applied while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                selectedStickerId.collect { stickerId ->
                    // Update adapter selection
                    val selectedSticker = viewModel.imageStickerList()
                        .find { it.id == stickerId }
                    // If no sticker has the id, null is passed on unchanged.
                    stickerAdapter.setSelectedItem(selectedSticker)
                }
            }
        }

        // Both observers ignore the emitted value and simply reload the whole list.
        viewModel.stickerBitmapResult.observe(this) {
            refreshStickers()
        }

        viewModel.stickerRemoved.observe(this) {
            refreshStickers()
        }
    }

    private fun refreshStickers() {
        val stickers = viewModel.imageStickerList()
        stickerAdapter.setItems(stickers)

        // Update UI visibility
        binding.run {
            // Exactly one of list and empty text is visible; with zero stickers the list is hidden
            // and the text shown.
            stickerRV.visibility =
                if (stickers.isNotEmpty()) View.VISIBLE else View.GONE
            tvTextEmpty.visibility =
                if (stickers.isNotEmpty()) View.GONE else View.VISIBLE
        }
    }
}
