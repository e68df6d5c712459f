/*
 * Shows or hides the overlay image for each emitted effect number by loading a PNG from
 * app-specific external storage. The path depends on both the number and the view model's current
 * aspect ratio, so a different overlay file is picked per ratio.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import app.extension.hide
import app.extension.show
import com.bumptech.glide.Glide
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class EffectImageCollector(
    private val activity: EditVideoActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // 0 means no effect overlay
        if (value == 0) {
            activity.binding.imageExtra.setImageDrawable(null)
            activity.binding.imageExtra.hide()
            return
        }
        // Colons become underscores for the folder name, so a ratio of 16:9 gives 16_9.
        val ratio =
            activity.viewModel.aspectRatio.value.data.replace(":", "_")
        val filterPath =
            "${MyApp.instance.getExternalFilesDir(null)}/Filter"
        val folder = File(filterPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        // For value 3 and ratio 16_9 this resolves to Filter/F_3/16_9/F_3.png under the files
        // directory.
        val imgPath =
            "${folder.absolutePath}${File.separator}F_${value}${File.separator}$ratio${File.separator}F_${value}.png"
        val imageCheck = File(imgPath)
        // If the file is missing, the overlay is cleared and hidden.
        if (imageCheck.exists()) {
            activity.binding.imageExtra.show()
            Glide.with(activity.binding.imageExtra)
                .load(imgPath)
                .into(activity.binding.imageExtra)
        } else {
            activity.binding.imageExtra.setImageDrawable(null)
            activity.binding.imageExtra.hide()
        }
    }
}
