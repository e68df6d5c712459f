/*
 * Keeps the intensity label in step with the seekbar while it is dragged, but applies the value to
 * the fragment's current filter only when the touch ends. This way the filter is updated and
 * reported once per drag rather than at every step.
 */
package app.filter2

import android.widget.SeekBar
import com.vn.filtersdk.customfilter.GPUImageDuoToneFilter
import com.vn.filtersdk.customfilter.GPUImageLookupFilter3D

/**
 * SeekBar listener for adjusting filter intensity.
 */
class IntensityChangeListener(val fragment: Lut3dFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so progress set in code, as in setCurrentFilter, also updates the
        // label.
        fragment.tvIntensityValue.text = progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Progress is divided by 100, so 75 becomes 0.75.
        val intensity = seekBar.progress / 100F
        val currentFilter = fragment.currentFilter

        // Any other filter type, such as the plain default filter, is left unchanged and not
        // reported.
        when (currentFilter) {
            is GPUImageDuoToneFilter -> {
                currentFilter.intensity = intensity
                fragment.onFilterSelected(fragment.currentFilter, fragment.filterAdapter.selectedFilter)
            }
            is GPUImageLookupFilter3D -> {
                currentFilter.intensity = intensity
                // A lookup filter also needs updateIntensity with its lookup bitmap; the report
                // passes the adapter's selectedFilter, which can be null.
                currentFilter.updateIntensity(currentFilter.lookupBitmap, intensity)
                fragment.onFilterSelected(fragment.currentFilter, fragment.filterAdapter.selectedFilter)
            }
        }
    }
}
