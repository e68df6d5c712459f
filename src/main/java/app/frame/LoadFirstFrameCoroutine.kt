/*
 * Sets the seek boundary, then on the IO dispatcher recomputes the total duration and stores the
 * frame data at position 0, which readyPlay waits for.
 */
package app.frame

import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditVideoViewModel.loadFirstFrame() {
    isSeekBoundary.value = true
    
    withContext(Dispatchers.IO) {
        updateTotalDuration(-1)
    
        currentSlideData = slideShow.getFrameData(0)
    }
}
