/*
 * Shows a horizontal list of video filters read from a JSON asset and writes the chosen filter
 * into the `EffectVideoViewModel` shared by the activity. `setupViews` builds the adapter, loads
 * the list and attaches both to the `RecyclerView`. The adapter's click callback shows or hides
 * the intensity controls, scrolls the list so the tapped item stays in view, and replaces the view
 * model's filter and `cropRect` state. `bindListeners` reacts only when a drag on the intensity
 * bar ends.
 */
package app.effect

import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FilterImageAdapter
import app.base.BaseFragment
import app.extension.hide
import app.extension.show
import app.media.AppUtils
import com.dorvetor.videoslideshow.videomaker.activity.SpeedyLinearLayoutManager
import app.binding.FragmentFilterVideoBinding
import com.dorvetor.videoslideshow.videomaker.model.Filter
import com.dorvetor.videoslideshow.videomaker.viewmodel.EffectVideoViewModel

class FilterVideoFragment :
    BaseFragment<FragmentFilterVideoBinding>(FragmentFilterVideoBinding::inflate) {


    /**
     * Scoped to the activity, so every fragment that uses `activityViewModels` within the same
     * activity sees this same instance.
     */
    private val viewModel: EffectVideoViewModel by activityViewModels()
    lateinit var adapterFilter: FilterImageAdapter
    var filters = ArrayList<Filter>()

    override fun bindListeners() {
        binding.seekBarIntensity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun   onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Only the final position after a drag is published, so intermediate positions are
            // never written. For example, progress 75 shows "75%" and stores 0.75 in
            // `viewModel.speed`.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar == null) {
                    return
                }
                val value = seekBar.progress
                binding.tvIntensity.text = "$value%"
                val speed = value / 100f
                viewModel.speed.value = (speed)

            }

        })
    }

    override fun setupViews() {
        // Runs on each filter tap with the tapped position and its `Filter`.
        adapterFilter = FilterImageAdapter { index, filter ->
            if (index == DEFAULT_INDEX) {
                binding.groupSeekbarIntensity.hide()
            } else {
                binding.groupSeekbarIntensity.show()
                binding.seekBarIntensity.progress = 100
                binding.tvIntensity.text = "100%"
            }
            val count = adapterFilter.itemCount
            val layoutManager =
                binding.recyclerFilterVideo.layoutManager as LinearLayoutManager
            // Scroll one item further when the selection is near an edge of the visible range
            var currentSelectedIndex = index
            // Example: with positions 3 to 8 visible, tapping 8 targets 9 and tapping 4 targets 3,
            // so a neighbour stays visible. The clamp below keeps the target within 0 to count-1.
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
            binding.recyclerFilterVideo.scrollToPosition(currentSelectedIndex)
            val viewModel = viewModel
            viewModel.setFilter(filter)
            // `cropRect` must already hold a value because it is dereferenced with `!!`. Its old
            // bitmap is recycled and nulled before the new filter state replaces it, which frees
            // the bitmap's native memory right away.
            val state = viewModel.cropRect.value
            state!!.bitmap?.let {
                if (it.isRecycled.not()) {
                    it.recycle()
                    state.bitmap = null
                }
            }
            viewModel.cropRect.value = filter.createFilter()
        }
        // The adapter is created first, so its callback exists before any items are set.
        filters = AppUtils.readAssetList(requireContext(), "filters/filters_video.json", Filter::class.java) as ArrayList<Filter>
        binding.recyclerFilterVideo.apply {
            layoutManager = SpeedyLinearLayoutManager(requireContext())
            adapter = adapterFilter
        }
        // Items are set after the layout manager and adapter are attached.
        adapterFilter.setItems(filters)
    }

    override fun releaseResources() {

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
