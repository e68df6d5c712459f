/*
 * Lets the user choose an effect by category: the category list decides which group of effect ids
 * fills the effect list, and tapping an effect stores its id in the shared `EffectVideoViewModel`
 * as `contrastIndex`. Two seek bars write their progress, as floats, into `blurRadius` and
 * `brightness` on every change. `onCategorySelected` rebuilds the effect list and re-selects the
 * id already stored in `contrastIndex`. If that id is not in the new group, it passes -1 instead.
 * `effectAdapter` must be assigned in `setupViews` before `onCategorySelected` runs, or the effect
 * list is never filled.
 */
package app.effect

import android.util.Log
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CategoryAdapter
import app.adapter.EffectTransitionAdapter
import app.base.BaseFragment
import app.effects.EffectCategory
import app.effects.EffectFactory
import com.dorvetor.videoslideshow.videomaker.activity.SpeedyLinearLayoutManager
import app.binding.FragmentMagicVideoBinding
import com.dorvetor.videoslideshow.videomaker.viewmodel.EffectVideoViewModel

class MagicVideoFragment :
    BaseFragment<FragmentMagicVideoBinding>(FragmentMagicVideoBinding::inflate) {


    private val viewModel: EffectVideoViewModel by activityViewModels()
    var effectAdapter: EffectTransitionAdapter? = null
    lateinit var adapterCategory: CategoryAdapter

    override fun bindListeners() {
        binding.seekBarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires on every progress change, not only when a drag ends, so the view model follows
            // the thumb continuously.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewModel.blurRadius.value = (progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        binding.seekBarSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewModel.brightness.value = (progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    override fun setupViews() {
        // Receives the tapped position and the effect id at that position. The count is read at
        // tap time, so it matches the currently loaded category.
        effectAdapter = EffectTransitionAdapter { index, value ->
            val count = effectAdapter?.itemCount
            scrollToItem(index, count = count!!)
            viewModel.contrastIndex.value = (value)
        }
        binding.recyclerEffect.apply {
            layoutManager = SpeedyLinearLayoutManager(requireContext())
            adapter = effectAdapter
        }

        /** Category Adapter */
        adapterCategory = CategoryAdapter(::onCategoryClick)
        binding.categoryRV.apply {
            layoutManager = SpeedyLinearLayoutManager(requireActivity())
            adapter = adapterCategory
        }
        // Positions in the category list follow `EffectCategory` declaration order, so they map
        // directly to the `values()` indices used in `onCategorySelected`.
        val listCategory = EffectCategory.values().map { it.displayName }
        adapterCategory.setItems(listCategory)

        // Loads the first category's effects and highlights it in the category list. Both steps
        // must run after `effectAdapter` is assigned above.
        onCategorySelected(INDEX_DEFAULT_CATEGORY)
        adapterCategory.setSelectedItem(listCategory[INDEX_DEFAULT_CATEGORY])
    }

    override fun releaseResources() {


    }

    /**
     * `index` must be a valid position in `EffectCategory.values()`. Callers pass category list
     * positions, which share that order.
     */
    fun onCategorySelected(index: Int) {
        val selectCategory = EffectCategory.values()[index]
        effectAdapter?.let { effectGPUAdapter ->
            val listEffect = when (selectCategory) {
                EffectCategory.POPULAR -> EffectFactory.popularIds
                EffectCategory.DISTORTION -> EffectFactory.distortionIds
                EffectCategory.NIGHTCLUB -> EffectFactory.nightclubIds
                EffectCategory.COMIC -> EffectFactory.comicIds
                EffectCategory.OTHER -> EffectFactory.otherIds
                EffectCategory.SPLIT -> EffectFactory.splitIds

            }
            // Id 0 is always placed first, ahead of the category's own ids.
            effectAdapter?.setItems(ArrayList<Int>().apply {
                add(0)
                addAll(listEffect)
            })
        }
        // `contrastIndex` must hold a value here. When the stored id is absent from the new list,
        // `find` yields null and `indexOf` gives -1.
        val selectedEffect = effectAdapter?.items!!.find { it == viewModel.contrastIndex.value!! }
        val index = effectAdapter?.items?.indexOf(selectedEffect) ?: -1
        Log.e("DEV123", "adapterEffectGPU: $index" )
        effectAdapter?.setItemSelected(index)
        val count = effectAdapter?.itemCount
        // Example: with index -1, `scrollToItem` finds -1 at or below first visible + 1, lowers it
        // to -2, then clamps it to 0, so the list scrolls to its start.
        scrollToItem(index, count = count!!)
    }

    /**
     * Scrolls the category list using the same edge rule as `scrollToItem`, then loads the effects
     * for the original tapped position rather than the adjusted scroll target.
     */
    private fun onCategoryClick(index: Int) {
        val count = adapterCategory.itemCount
        val layoutManager =
            binding.categoryRV.layoutManager as LinearLayoutManager
        // Scroll one item further when the selection is near an edge of the visible range
        var currentSelectedIndex = index
        if (index >= layoutManager.findLastVisibleItemPosition() - 1) {
            currentSelectedIndex += 1
        } else if (index <= layoutManager.findFirstVisibleItemPosition() + 1) {
            currentSelectedIndex -= 1
        }
        if (currentSelectedIndex < 0) {
            currentSelectedIndex = 0
        } else if (currentSelectedIndex >= count) {
            currentSelectedIndex = count - 1
        }
        binding.categoryRV.scrollToPosition(currentSelectedIndex)
        onCategorySelected(index)
    }

    /**
     * Example: count 12 with positions 5 to 10 visible. Index 10 is at or past 9, so the target is
     * 11. Index 11 would target 12 and clamp to 11. Index 7 is left unchanged, and since it is
     * already visible the list does not move.
     */
    fun scrollToItem(index: Int, count: Int) {
        val layoutManager =
            binding.recyclerEffect.layoutManager as LinearLayoutManager
        // Scroll one item further when the selection is near an edge of the visible range
        var currentSelectedIndex = index
        if (index >= layoutManager.findLastVisibleItemPosition() - 1) {
            currentSelectedIndex += 1
        } else if (index <= layoutManager.findFirstVisibleItemPosition() + 1) {
            currentSelectedIndex -= 1
        }
        if (currentSelectedIndex < 0) {
            currentSelectedIndex = 0
        } else if (currentSelectedIndex >= count) {
            currentSelectedIndex = count - 1
        }
        binding.recyclerEffect.scrollToPosition(currentSelectedIndex)
    }

    companion object {
        const val INDEX_DEFAULT_CATEGORY = 0
    }
}
