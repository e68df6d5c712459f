/*
 * Renders each slide's bitmap on the IO dispatcher before playback, and marks the model not ready
 * when there are more than 50 slides or any render returns null.
 */
package app.frame

import android.graphics.Bitmap
import android.util.Log
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun EditVideoViewModel.loadBitmapForSlide() {
    withContext(Dispatchers.IO) {
        val length = slideShow.slides.size
        if (length > 50) {
            setReady(false)
            return@withContext
        }
        repeat(length) { index ->
            if (!isActive) return@withContext
            
            // The count is read once, so this check skips indices past a list that has shrunk
            // meanwhile.
            if (index < slideShow.slides.size) {
                val slideData = slideShow.slides[index]
                val bitmap: Bitmap? = slideData.renderBitmap()
                Log.d("devtag", "load bitmap $index = $bitmap")
                if (bitmap == null) {
                    setReady(false)
                    return@withContext
                }
            }
        }
    }
}
