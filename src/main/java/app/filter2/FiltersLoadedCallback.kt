package app.filter2

import app.filter.ImageEditor

/**
 * Runs after the preset list got the new source bitmap: the list shows that bitmap and marks the
 * LUT the image already has.
 */
class FiltersLoadedCallback(val input: ImageEditor, val fragment: Lut3dFragment) : () -> Unit {
    override fun invoke() {
        val adapter = fragment.filterAdapter
        adapter.sourceBitmap = fragment.sourceBitmap
        adapter.selectedFilter = input.lutSource
        adapter.notifyDataSetChanged()
    }
}
