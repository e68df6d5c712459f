/*
 * Lets the user pick a video effect from one of two lists and set how strong a static effect is,
 * with all choices kept in the activity-scoped EditVideoViewModel. A category list swaps the
 * shared RecyclerView between the static FilterAdapter and the animated EffectAdapter, whose items
 * carry their own download state. Picking a static effect sets stickerIndex and scaleFactor and
 * clears selectedSlide, while picking an animation does the reverse, so only one kind is active at
 * a time. Items that are not yet downloaded are first fetched on an IO coroutine and reported back
 * through a handler. Each scroll request records its position so onResume can scroll back to it.
 */
package app.edit.transition

import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CategoryFrameAdapter
import app.adapter.EffectAdapter
import app.adapter.FilterAdapter
import app.base.BaseFragment
import app.enums.DownloadState
import app.enums.EffectStyle
import app.extension.isNetworkAvailable
import app.media.EffectDownloader
import com.dorvetor.videoslideshow.videomaker.activity.SpeedyLinearLayoutManager
import com.dorvetor.videoslideshow.videomaker.databinding.FragmentToolEffectBinding
import com.dorvetor.videoslideshow.videomaker.model.AnimItem
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class EffectToolFragment :
    BaseFragment<FragmentToolEffectBinding>(FragmentToolEffectBinding::inflate) {

    companion object {
        /**
         * Index into EffectStyle.values() of the category shown when the views are first set up.
         */
        const val BASE_POSITION = 0
    }

    private val viewModel: EditVideoViewModel by activityViewModels()

    private lateinit var categoryAdapter: CategoryFrameAdapter
    lateinit var staticAdapter: FilterAdapter
    lateinit var lottieAdapter: EffectAdapter
    /**
     * Last position passed to smoothScrollTo, reused by onResume to bring the same item back into
     * view.
     */
    private var selectedPosition: Int = 0

    override fun onResume() {
        super.onResume()
        Log.d("appdev", "EffectToolFragment_onResume_82: ")
        // Reads the lateinit categoryAdapter, so this relies on setupViews having run first; a
        // null currentItem skips the scroll.
        categoryAdapter.currentItem?.let { category ->
            if (category == EffectStyle.STATIC.displayName) {
                smoothScrollTo(selectedPosition, staticAdapter.itemCount)
            } else {
                smoothScrollTo(selectedPosition, lottieAdapter.itemCount)
            }
        }
    }

    override fun setupViews() {

        val context = this.requireContext()
        // ---------- Init Adapters ----------
        staticAdapter = FilterAdapter(context) { index, item ->
            when (index) {
                // Entry 0 is the "none" choice: it clears both the static pick and the animated
                // slide.
                0 -> {
                    resetSelection()
                    viewModel.selectedSlide.value = null
                }

                else -> {
                    when (item.stateDownload) {
                        // The item is marked DOWNLOADING and redrawn before the fetch starts, so a
                        // second tap falls into the empty else branch instead of starting another
                        // download.
                        DownloadState.NOT_DOWNLOAD, DownloadState.ERROR -> {
                            item.stateDownload = DownloadState.DOWNLOADING
                            staticAdapter.notifyItemChanged(index)
                            this@EffectToolFragment.context?.let {
                                val handler = FilterDownloadHandler(it, this, index, item) as (Boolean) -> Unit
                                if (it.isNetworkAvailable()) {
                                    EffectDownloader(it, handler, null).also { task ->
                                        CoroutineScope(Dispatchers.IO).launch { task.execute() }
                                    }
                                } else {
                                    // With no network the handler is called with false at once,
                                    // without starting a download.
                                    handler(false)
                                }
                            }
                        }

                        DownloadState.DOWNLOADED -> {
                            // Reading the seekbar here also refreshes the percentage label via
                            // progressToRatio.
                            val scaleFactor = progressToRatio(binding.seekBarBlur.progress)
                            with(viewModel) {
                                // Stores the item's own index rather than the adapter position,
                                // and clears selectedSlide so that no animation stays active
                                // alongside the static effect.
                                this.stickerIndex.value = item.index
                                this.scaleFactor.value = scaleFactor
                                this.selectedSlide.value = null
                                staticAdapter.selectItem(index)
                            }

                        }

                        else -> {}
                    }
                }
            }
            // Runs after every tap, whatever the branch, so the strength controls follow the new
            // static selection.
            updateBlurVisibility()
            smoothScrollTo(index, staticAdapter.itemCount)
        }

        lottieAdapter = EffectAdapter(context) { index, item ->
            when (index) {
                0 -> {
                    resetSelection()
                    viewModel.selectedSlide.value = null
                    // The static selection was reset just above; this moves the highlight in the
                    // animation list onto the "none" entry.
                    lottieAdapter.setSelectedItem(index)
                }

                else -> {
                    when (item.stateDownload) {
                        DownloadState.NOT_DOWNLOAD, DownloadState.ERROR -> {
                            item.stateDownload = DownloadState.DOWNLOADING
                            lottieAdapter.notifyItemChanged(index)
                            this@EffectToolFragment.context?.let {
                                val handler = LottieDownloadHandler(it, this, index, item) as (Boolean) -> Unit
                                if (it.isNetworkAvailable()) {
                                    EffectDownloader(it, handler, null).also { task ->
                                        CoroutineScope(Dispatchers.IO).launch { task.execute() }
                                    }
                                } else {
                                    handler(false)
                                }
                            }
                        }

                        DownloadState.DOWNLOADED -> {
                            Log.d("appdev", "select anim ${item.name}")
                            // Clears stickerIndex to 0 before storing the slide, so that no static
                            // effect stays active alongside the animation.
                            resetSelection()
                            viewModel.selectedSlide.value = item
                            with(lottieAdapter) {
                                this.setSelectedItem(index)
                            }

                        }

                        else -> {}
                    }
                }
            }
            updateBlurVisibility()
            smoothScrollTo(index, lottieAdapter.itemCount)
        }

        binding.rvEffect.apply {
            adapter = lottieAdapter
            layoutManager = SpeedyLinearLayoutManager(requireContext())
        }

        // ---------- Init Blur Seekbar ----------
        val initialProgress = viewModel.stickerIndex.value
        // Re-highlights the stored static pick, using stickerIndex as an adapter position.
        staticAdapter.selectItem(initialProgress)

        binding.seekBarBlur.apply {
            max = 100
            // Reverses progressToRatio: a scaleFactor of 0.4 gives 40%, and the progress is (40 -
            // 25) / 50 * 100 = 30.
            val percent = (viewModel.scaleFactor.value * 100).toInt()
            binding.tvBlur.text = "$percent%"
            progress = ((percent - 25) / 50f * 100).toInt()

            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only user drags write back, so setting progress in code does not change the
                    // view model.
                    if (fromUser) {
                        val scaleFactor = progressToRatio(progress)
                        viewModel.scaleFactor.value = scaleFactor
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
        }

        // ---------- Category Scroll ----------
        categoryAdapter = CategoryFrameAdapter { position ->
            val layoutManager = binding.categoryRV.layoutManager as LinearLayoutManager
            val totalItemCount = categoryAdapter.itemCount
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val firstVisible = layoutManager.findFirstVisibleItemPosition()

            // Steps one category past a visible edge so that its neighbour also comes into view,
            // then clamps the result to a valid index.
            val targetPosition = when {
                position >= lastVisible - 1 -> position + 1
                position <= firstVisible + 1 -> position - 1
                else -> position
            }
            val finalPosition = when {
                targetPosition < 0 -> 0
                targetPosition >= totalItemCount -> totalItemCount - 1
                else -> targetPosition
            }

            binding.categoryRV.smoothScrollToPosition(finalPosition)
            // The raw tapped position is used, not the scroll target, so the list selection
            // matches what the user tapped.
            selectCategory(position)
        }

        binding.categoryRV.apply {
            layoutManager = SpeedyLinearLayoutManager(requireContext())
            adapter = categoryAdapter
        }


        val effectStyle = EffectStyle.values().map { it.displayName }

        // The adapter gets the names in EffectStyle.values() order, which lets selectCategory map
        // a position straight back to an enum value.
        categoryAdapter.setItems(effectStyle)

        selectCategory(BASE_POSITION)

        categoryAdapter.currentItem = effectStyle[0]
    }

    private fun progressToRatio(percent: Int): Float {
        // Maps progress 0..100 to a percentage in 25..75: progress 50 gives 0.5 * 50 + 25 = 50, so
        // the label shows "50%" and 0.5 is returned.
        val ratio = ((percent / 100f) * (75 - 25) + 25).toInt()
        binding.tvBlur.text = "$ratio%"
        return (ratio / 100f)
    }


    private fun resetSelection() {
        // A stickerIndex of 0 means that no static effect is chosen.
        viewModel.stickerIndex.value = 0
        staticAdapter.selectItem(0)
    }

    private fun selectCategory(position: Int) {
        val categoryEnum = EffectStyle.values()[position]
        if (categoryEnum == EffectStyle.STATIC) {
            // If an animation is active, -1 leaves no static item highlighted; otherwise the
            // stored stickerIndex is shown.
            val selectedPosition = if (viewModel.selectedSlide.value == null) {
                viewModel.stickerIndex.value
            } else {
                -1
            }
            smoothScrollTo(selectedPosition, staticAdapter.itemCount)
            staticAdapter.selectItem(selectedPosition)
            binding.rvEffect.adapter = staticAdapter
        } else {
            // Loads that category's animations into the adapter before its items are read below.
            lottieAdapter.setCategory(categoryEnum)
            val listAnim = lottieAdapter.items.map { it as AnimItem }
            val position = if (viewModel.selectedSlide.value != null) {
                val selectedItem = viewModel.selectedSlide.value
                val currentSelectedItem =
                    listAnim.find { it.name == (selectedItem?.name) }
                listAnim.indexOf(currentSelectedItem)
            } else {
                // If a static effect is active, no animation is highlighted; if not, the "none"
                // entry at 0 is.
                if (viewModel.stickerIndex.value > 0) {
                    -1
                } else {
                    0
                }
            }
            lottieAdapter.setSelectedItem(position)
            smoothScrollTo(position, lottieAdapter.itemCount)
            binding.rvEffect.adapter = lottieAdapter


        }
        // Called after the adapter swap so the strength controls match the category now shown.
        updateBlurVisibility()
    }

    private fun smoothScrollTo(position: Int, itemCount: Int) {
        Log.d("appdev", "EffectToolFragment_smoothScroll_160: $position")
        selectedPosition = position
        val layoutManager = binding.rvEffect.layoutManager as LinearLayoutManager
        val last = layoutManager.findLastVisibleItemPosition()
        val first = layoutManager.findFirstVisibleItemPosition()
        // Step one item past a visible edge so the neighbouring item comes into view
        val target =
            when {
                // The first matching branch wins: with first = 2 and last = 6, position 6 targets
                // 7 and position 3 targets 2. When the visible range is narrow, the edge check is
                // applied before the start check.
                position >= last - 1 -> position + 1
                position <= first + 1 -> position - 1
                else -> position
            }.let {
                when {
                    // Clamping also covers position -1: it steps to -2 and is then scrolled to 0.
                    it < 0 -> 0
                    it >= itemCount -> itemCount - 1
                    else -> it
                }
            }
        binding.rvEffect.smoothScrollToPosition(target)
    }


    private fun updateBlurVisibility() {
        val c = categoryAdapter.currentItem ?: ""
        binding.groupSeekbarControl.visibility =
            if (staticAdapter.getSelectedIndex() > 0 && c.lowercase(Locale.ROOT) == EffectStyle.STATIC.displayName.lowercase(
                    Locale.ROOT
                )
            ) View.VISIBLE else View.GONE
        Log.e("blurdebug", "updateViewBlur: ${staticAdapter.getSelectedIndex()}___${c.lowercase(Locale.ROOT)}")
    }
}
