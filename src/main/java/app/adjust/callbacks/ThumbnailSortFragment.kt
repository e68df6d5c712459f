/*
 * Shows the slides in a drag-sortable list and, on Done, rebuilds the view model's slide list in
 * the order held by selectedIndices. setupViews builds an ItemTouchHelper from SlideMoveCallback
 * and ReadyCallback, both given this fragment, and attaches it to the recycler. It then creates
 * the adapter with that helper, so the helper has to exist first. populateIndices resets
 * selectedIndices to the identity order 0 to n-1.
 */
package app.adjust.callbacks

import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapter.ThumbnailSortAdapter
import app.binding.BottomSheetSortBinding
import app.media.setDebouncedClickListener
import app.base.BaseFragment
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import touch.PhotoTouchCallback as ItemTouchCallback

class ThumbnailSortFragment : BaseFragment<BottomSheetSortBinding>(BottomSheetSortBinding::inflate) {

    lateinit var adapterThumb: ThumbnailSortAdapter

    private val viewModel by activityViewModels<EditVideoViewModel>()
    /**
     * Evaluated once, so it keeps whatever list object slideShow.slides returned on first access.
     */
    private val lazyThumbnails by lazy {
        viewModel.slideShow.slides
    }
    /**
     * Exposed as a plain Java field, so it can be read and changed directly from outside this
     * class.
     */
    @JvmField
    val selectedIndices = ArrayList<Int>()

    private fun dismissSheet() {
        // Closing goes through the host activity's onAdLoaded; the cast throws ClassCastException
        // if the host is not a BaseActivity.
        Log.d("devtag", "EditMusicBottomFragment_dismissFragment_211: ")
        (activity as BaseActivity<*>).onAdLoaded()
    }

    override fun setupViews() {
        // Setup drag-drop
        val touchHelper = ItemTouchHelper(
            ItemTouchCallback(
                SlideMoveCallback(this),
                ReadyCallback(this)
            )
        ).also { it.attachToRecyclerView(binding.rvThumbnail) }

        // Setup recycler
        adapterThumb = ThumbnailSortAdapter(touchHelper)
        binding.rvThumbnail.adapter = adapterThumb
        adapterThumb.setItems(lazyThumbnails)

        binding.imgCancel.setDebouncedClickListener { dismissSheet() }

        binding.imgDone.setDebouncedClickListener {
            viewModel.apply {
                // Take a snapshot first, because the live list is cleared before it is refilled.
                // Example: slides [A, B, C] with selectedIndices [2, 0, 1] become [C, A, B]; an
                // index at or past the size is dropped.
                val newSlides = ArrayList(slideShow.slides)
                slideShow.slides.clear()
                val maxLength = newSlides.size
                for (i in 0 until maxLength) {
                    val index = selectedIndices[i]
                    if (index < newSlides.size) {
                        slideShow.slides.add(newSlides[index])
                    }
                }
                renderSlideAtPosition(0)
                seekToEnd()
                loadingEvent.value = true
                dismissSheet()
            }
        }
    }

    override fun populateIndices() {
        selectedIndices.clear()
        for (i in lazyThumbnails.indices) {
            selectedIndices.add(i)
        }
    }
}
