package app.frame

import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoViewModel
import kotlinx.coroutines.delay

internal suspend fun ExportVideoViewModel.saveVideo() {
    val progressMax = 10
    // Each wait grows by the step number on top of the previous one.
    var delayTime = 2000L
    for (i in 1..8) {
        // Waits run 2000 ms times i factorial: 2, 4, 12, 48 seconds and so on.
        delayTime *= i
        delay(delayTime)
        // Stops once progress reaches 10.
        if (progressState.value!! < progressMax) {
            progressState.value = progressState.value!!.plus(1)
        }else{
            break
        }
    }
}
