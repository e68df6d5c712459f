package app.results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.edit.transition.EditToolFragment

/**
 * Result of EditImageActivity opened from the slide tools: the edited image (extra_image_path)
 * replaces the current slide's image.
 */
class ResultCallback(private val fragment: EditToolFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // A failed save returns RESULT_OK without a path, which changes nothing.
        val path = result.data?.getStringExtra("extra_image_path") ?: return
        fragment.viewModel.replaceImage(path)
        fragment.updateSlides()
    }
}
