package filtermodel

import android.graphics.Bitmap

/**
 * What a filter thumbnail is loaded from: the source bitmap (or the image path when there is
 * none), and the filter's name and path.
 */
data class FilterModel(
    val bitmapSource: Bitmap?,
    val imagePath: String,
    val name: String?,
    val path: String?
)
