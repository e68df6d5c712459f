/*
 * Waits for the first frame, then starts playback in the paused state and refreshes the preview.
 */
package app.frame

import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun EditVideoViewModel.readyPlay() {
    withContext(Dispatchers.IO) {
        delay(500)
        var count = 0
        var currentItemData = currentSlideData
        // Polls every 100 ms up to 100 times, so after the first 500 ms it gives up after about 10
        // more seconds and carries on even with a null frame.
        while (currentItemData == null && count < 100) {
            delay(100)
            count++
    
            currentItemData = currentSlideData
        }
        // With the first frame in, the slides are rendered (at most 50) before playback starts.
        loadBitmapForSlide()
        
        isPaused = true
        currentSlideLive.value = currentItemData
    
        isSeekBoundary.value = false
        
        playVideo()

        maxSlideCount.value = 0
    
        refreshPreview()
    }
}
