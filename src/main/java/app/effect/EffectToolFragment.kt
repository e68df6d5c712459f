/*
 * Lets the user pick either a static blur filter or an animated overlay effect for a video, and
 * publishes the choice to an activity-scoped view model as selectedIndex, alphaLevel and overlay.
 * A category list switches one RecyclerView between the two adapters through selectCategory, which
 * also restores the highlighted row from the view model. Tapping an item that is not downloaded
 * starts a download off the main thread and applies the result on the lifecycle scope. A seek bar
 * for blur strength shows only while a static filter other than row 0 is selected under the static
 * category.
 */
package app.effect

import android.util.Log
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CategoryAdapter
import app.adapter.EffectAdapter
import app.adapter.FilterAdapter
import app.base.BaseFragment
import app.enums.DownloadState
import app.enums.EffectStyle
import app.extension.gone
import app.extension.isNetworkAvailable
import app.extension.visible
import app.media.EffectDownloader
import com.dorvetor.videoslideshow.videomaker.activity.SpeedyLinearLayoutManager
import com.dorvetor.videoslideshow.videomaker.databinding.FragmentEffectVideoBinding
import com.dorvetor.videoslideshow.videomaker.model.AnimItem
import com.dorvetor.videoslideshow.videomaker.model.FilterItem
import com.dorvetor.videoslideshow.videomaker.viewmodel.EffectVideoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EffectToolFragment : BaseFragment<FragmentEffectVideoBinding>(
    EffectVideoBindingInflater
) {

    private lateinit var adapterCategory: CategoryAdapter
    lateinit var effectStaticAdapter: FilterAdapter
    lateinit var effectLottieAdapter: EffectAdapter
    /**
     * Last target passed to smoothScrollTo, before its edge adjustment; onResume scrolls back to
     * it.
     */
    private var selectedPosition = DEFAULT_POSITION

    /**
     * Owned by the activity, so every fragment of that activity that asks for this type gets the
     * same instance, and the selection outlives this fragment's view.
     */
    private val viewModel by viewModels<EffectVideoViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun setupData() {
    }

    override fun setupListeners() {
    }

    /**
     * Re-applies the saved scroll, using the item count of whichever list the selected category
     * shows; adapterCategory is lateinit, so this throws if setupViews has not run yet.
     */
    override fun onResume() {
        super.onResume()
        adapterCategory.selectedItem?.let {
            if (it == EffectStyle.STATIC.displayName) smoothScrollTo(
                selectedPosition,
                effectStaticAdapter.itemCount
            )
            else smoothScrollTo(selectedPosition, effectLottieAdapter.itemCount)
        }
    }

    override fun setupViews() {
        // Row 0 is the no-filter entry: choosing it clears both the static filter and any overlay.
        effectStaticAdapter = FilterAdapter(requireContext()) { position, item ->
            if (position == 0) {
                resetBlurSelection()
                viewModel.overlay.value = null
            } else when (item.stateDownload) {
                DownloadState.DOWNLOADED -> {
                    // Apply the current slider value immediately
                    val alphaLevel = progressToBlur(binding.seekBarBlur.progress)
                    // The view model stores the filter's own index rather than the adapter
                    // position; selectCategory maps it back to a row.
                    viewModel.selectedIndex.value = item.index
                    viewModel.alphaLevel.value = alphaLevel
                    effectStaticAdapter.selectItem(position)
                }
                DownloadState.NOT_DOWNLOAD,
                DownloadState.ERROR -> {
                    // Marking the item DOWNLOADING first means a second tap during the download
                    // falls into the else branch and is ignored.
                    item.stateDownload = DownloadState.DOWNLOADING
                    effectStaticAdapter.notifyItemChanged(position)

                    val activity = requireActivity()
                    val onResult: (Boolean) -> Unit = { success ->
                        lifecycleScope.launch {
                            if (success) {
                                item.stateDownload = DownloadState.DOWNLOADED
                                viewModel.selectedIndex.value = item.index
                                // Also apply current slider value
                                viewModel.alphaLevel.value = progressToBlur(binding.seekBarBlur.progress)
                                effectStaticAdapter.selectItem(position)
                            } else {
                                item.stateDownload = DownloadState.ERROR
                            }
                            effectStaticAdapter.notifyItemChanged(position)
                        }
                    }
                    // Without a network the failure path runs at once, leaving the row in ERROR so
                    // that a later tap retries.
                    if (!activity.isNetworkAvailable()) {
                        onResult(false)
                    } else {
                        // This scope is not tied to the fragment, so the download keeps running
                        // after the view goes away.
                        CoroutineScope(Dispatchers.IO).launch {
                            EffectDownloader(context = activity, result = onResult).run()
                        }
                    }
                }
                else -> Unit
            }
            // Runs for every tap, ignored ones included, so the blur controls follow the current
            // selection.
            updateBlurVisibility()
            smoothScrollTo(position, effectStaticAdapter.itemCount)
        }
        // Row 0 clears both overlay and blur; choosing any other downloaded effect first resets
        // the static filter to row 0 and then sets the overlay.
        effectLottieAdapter = EffectAdapter(requireContext()) { position, effect ->
            if (position == 0) {
                resetBlurSelection()
                viewModel.overlay.value = null
                effectLottieAdapter.setSelectedItem(position)
            } else when (effect.stateDownload) {
                DownloadState.DOWNLOADED -> {
                    Log.d("devtrace", "select anim ${effect.name}")
                    resetBlurSelection()
                    viewModel.overlay.value = effect
                    effectLottieAdapter.setSelectedItem(position)
                }
                DownloadState.NOT_DOWNLOAD,
                DownloadState.ERROR -> {
                    effect.stateDownload = DownloadState.DOWNLOADING
                    effectLottieAdapter.notifyItemChanged(position)

                    val activity = requireActivity()
                    val onResult: (Boolean) -> Unit = { success ->
                        lifecycleScope.launch {
                            if (success) {
                                effect.stateDownload = DownloadState.DOWNLOADED
                                // On success the same reset-then-set order as the DOWNLOADED
                                // branch is used.
                                resetBlurSelection()
                                viewModel.overlay.value = effect
                                effectLottieAdapter.setSelectedItem(position)
                            } else {
                                effect.stateDownload = DownloadState.ERROR
                            }
                            effectLottieAdapter.notifyItemChanged(position)
                        }
                    }
                    if (!activity.isNetworkAvailable()) {
                        onResult(false)
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            EffectDownloader(context = activity, result = onResult).run()
                        }
                    }
                }
                else -> Unit
            }
            updateBlurVisibility()
            smoothScrollTo(position, effectLottieAdapter.itemCount)
        }
        // Starts on the animated list; selectCategory(0) at the end of setupViews swaps in the
        // adapter for the first category.
        binding.rvEffect.apply {
            adapter = effectLottieAdapter
            layoutManager = SpeedyLinearLayoutManager(requireActivity())
        }
        // Restores the highlight from the value kept in the activity-scoped view model.
        effectStaticAdapter.selectItem(viewModel.selectedIndex.value)
        binding.seekBarBlur.apply {
            // Seekbar maps to 25% to 75%
            max = 100
            binding.tvBlur.text = "30%"
            // Initial progress 10 maps to 30%
            progress = ((5 / 50f) * 100).toInt()

            // Only user drags update the label and alphaLevel; progress changes made in code
            // report fromUser as false and are ignored.
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        val alphaLevel = progressToBlur(progress)
                        viewModel.alphaLevel.value = alphaLevel
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }

        adapterCategory = CategoryAdapter(onCategoryClick = { position: Int ->
            val layoutManager = (binding.categoryRV.layoutManager as LinearLayoutManager)
            val itemCount = adapterCategory.itemCount
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            val targetPosition = when {
                // Same edge rule and clamping as smoothScrollTo, applied to the category list.
                position >= lastVisibleItem - 1 -> position + 1
                position <= firstVisibleItem + 1 -> position - 1
                else -> position // Visible
            }
            val finalPosition = when {
                targetPosition < 0 -> 0
                (targetPosition >= itemCount) -> itemCount - 1
                else -> targetPosition
            }
            binding.categoryRV.scrollToPosition(finalPosition)
            selectCategory(position)
        })
        binding.categoryRV.apply {
            layoutManager = SpeedyLinearLayoutManager(requireActivity())
            adapter = adapterCategory
        }

        // listCategory
        val listCategoryName = EffectStyle.values().map { it.displayName }
        // Category positions follow the EffectStyle.values() order, which selectCategory relies on
        // to turn a clicked position back into a style.
        adapterCategory.setItems(listCategoryName)
        // Runs after selectedItem is set, so updateBlurVisibility sees the active category.
        adapterCategory.selectedItem = listCategoryName[0]
        selectCategory(0)
    }

    /**
     * Maps progress 0..100 linearly to 25..75 percent and truncates: progress 50 gives 50% and
     * 0.5, while progress 33 gives 41.5, shown as 41% and returned as 0.41. It also rewrites the
     * percentage label as a side effect.
     */
    private fun progressToBlur(progress: Int): Float {
        val percent: Int = (25 + (progress / 100f * 50f)).toInt()
        binding.tvBlur.text = "${percent}%"
        return percent / 100f
    }

    private fun selectCategory(position: Int) {
        // Indexing values() throws for a position outside the enum range, so positions must come
        // from the category list built from the same array.
        val selectedStyle = EffectStyle.values()[position]

        if (selectedStyle == EffectStyle.STATIC) {
            // Position of the selected filter; without a match 0, or -1 while an overlay is active
            val indexToScroll = run {
                // filterIndexed serves only as a loop: the first FilterItem whose index matches
                // returns its adapter position out of run, and the filtered list is discarded.
                // Every item must be a FilterItem, or the cast throws.
                effectStaticAdapter.items
                    .filterIndexed { index, item ->
                        if ((item as FilterItem).index == if (viewModel.overlay.value != null) -1 else viewModel.selectedIndex.value) {
                            return@run index
                        }
                        true
                    }
                if (viewModel.overlay.value == null) 0 else -1
            }
            Log.e("devlog", "selectCategory_TINH: $indexToScroll")
            // A -1 result still scrolls to row 0 through the clamp in smoothScrollTo, while
            // selectItem receives -1 unchanged.
            smoothScrollTo(indexToScroll, effectStaticAdapter.itemCount)
            effectStaticAdapter.selectItem(indexToScroll)
            binding.rvEffect.adapter = effectStaticAdapter
        } else {
            // setCategory runs before items is read, so any change it makes to the list is seen by
            // the lookup below.
            effectLottieAdapter.setCategory(selectedStyle)
            // Tính toán index sẽ hiển thị
            val currentOverlay = viewModel.overlay.value
            val style = effectLottieAdapter.items
            val selectedEffect = currentOverlay
                ?.let { overlay -> style.find { (it as AnimItem).name == overlay.name } }

            // -1 means no row is highlighted, because the overlay belongs to another style or blur
            // is active; with neither, row 0, the no-effect entry, is selected.
            val indexToScroll = when {
                selectedEffect != null -> style.indexOf(selectedEffect)
                currentOverlay != null -> -1
                viewModel.selectedIndex.value > 0 -> -1 // Chế độ mờ nền
                else -> 0 // Mặc định
            }
            Log.e("devlog", "selectCategory_DONG: $indexToScroll")
            effectLottieAdapter.setSelectedItem(indexToScroll)
            smoothScrollTo(indexToScroll, effectLottieAdapter.itemCount)
            binding.rvEffect.adapter = effectLottieAdapter
        }
        // Both branches end here, so switching category also shows or hides the blur controls.
        updateBlurVisibility()
    }

    private fun smoothScrollTo(targetPosition: Int, itemCount: Int) {
        Log.e("devtrace", "EffectToolFragment_smoothScroll_160: $targetPosition")
        selectedPosition = targetPosition
        val layoutManager = binding.rvEffect.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // Shifts the target one step outward when it lies within one row of a visible edge, so the
        // next row shows too. With rows 3 to 8 visible, target 7 becomes 8, 8 becomes 9 and 4
        // becomes 3, while 5 and 6 stay. The result is then clamped to 0..itemCount-1, so target
        // -1 ends at 0.
        val targetPosition = when {
            targetPosition >= lastVisibleItem - 1 -> targetPosition + 1
            targetPosition <= firstVisibleItem + 1 -> targetPosition - 1
            else -> targetPosition // Visible
        }
        val finalPosition = when {
            targetPosition < 0 -> 0
            (targetPosition >= itemCount) -> itemCount - 1
            else -> targetPosition
        }

        binding.rvEffect.scrollToPosition(finalPosition)
    }

    private fun updateBlurVisibility() {
        // A null category reads as empty, which keeps the controls hidden.
        val categorySelected = (adapterCategory.selectedItem as String?).orEmpty()

        // Shows the strength controls only when the static adapter has a row above 0 selected and
        // the category name matches the static style's name, ignoring case.
        if (effectStaticAdapter.getSelectedIndex() > 0 &&
            categorySelected.lowercase() == EffectStyle.STATIC.displayName.lowercase()
        ) {
            binding.groupSeekbarControl.visible()
        } else {
            binding.groupSeekbarControl.gone()
        }

        Log.e(
            "devlog",
            "updateViewBlur: ${effectStaticAdapter.getSelectedIndex()}___${categorySelected.lowercase()}"
        )
    }

    // Reset blur state
    private fun resetBlurSelection() {
        // selectedIndex 0 is what selectCategory and updateBlurVisibility treat as blur off.
        viewModel.selectedIndex.value = 0
        effectStaticAdapter.selectItem(0)
    }


    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
