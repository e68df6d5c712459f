package tasks

import app.frame.addNewSlide
import com.dorvetor.videoslideshow.videomaker.model.ImageItem
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block ActivityResultHandler launches with the images picked to add: they become slides, then
 * loadingEvent true (as after a delete or a sort) releases the loading view.
 */
class AddImagesTask(
    private val viewModel: EditVideoViewModel,
    private val images: ArrayList<ImageItem>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.addNewSlide(images)
        viewModel.loadingEvent.postValue(true)
    }
}
