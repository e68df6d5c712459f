/*
 * Serves as the adapter's filter-click callback and turns a tapped Filter into a GPU filter on the
 * fragment. A path holding ";" is read as two integers for a duotone filter at intensity 0.5. Any
 * other path is opened as an asset image and used as a 3D lookup table at intensity 1.0. Both
 * branches make the new filter current, move the seekbar and report through onFilterSelected.
 */
package app.filter2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.filter.Filter2 as Filter
import com.vn.filtersdk.customfilter.GPUImageDuoToneFilter
import com.vn.filtersdk.customfilter.GPUImageLookupFilter3D

class FilterLoader(val fragment: Lut3dFragment) : Function1<Filter, Unit> {
    override fun invoke(filter: Filter) {
        if (filter.path.contains(";")) {
            // The text is split at the first ";": "12;34" gives 12 and 34. A non-integer part, or
            // a second ";" ("1;2;3" leaves "2;3"), makes toInt throw NumberFormatException.
            val col1 = filter.path.substringBefore(";")
            val col2 = filter.path.substringAfter(";")
            val duoToneFilter = GPUImageDuoToneFilter(
                col1.toInt(),
                col2.toInt(),
                0.5F
            )
            fragment.setCurrentFilter(duoToneFilter)
            // Progress is scaled by 100, so 0.5 becomes 50.
            fragment.sbIntensity.progress = ((fragment.currentFilter as GPUImageDuoToneFilter).intensity * 100).toInt()
            fragment.onFilterSelected(fragment.currentFilter, filter)
            return
        }

        val layerFilter = GPUImageLookupFilter3D(1.0F)
        // use closes the asset stream once decoding finishes, even if it throws; a missing asset
        // throws IOException from open.
        val bmp: Bitmap = fragment.requireContext().assets.open(filter.path)
            .use { BitmapFactory.decodeStream(it) }
        layerFilter.setLookupBitmap(bmp)
        // An intensity of 1.0 gives progress 100; setCurrentFilter then writes the same value
        // again.
        fragment.sbIntensity.progress = (layerFilter.intensity * 100).toInt()
        fragment.setCurrentFilter(layerFilter)

        fragment.onFilterSelected(fragment.currentFilter, filter)
    }
}
