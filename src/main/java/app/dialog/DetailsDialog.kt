/*
 * Read-only details dialog for one video. setupContent inflates and binds the layout, then the
 * init block fills in the title, formatted duration, on-disk size, saved date and a storage
 * location.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import app.binding.DialogDetailsBinding
import app.media.StoragePaths
import app.extension.formatDuration
import app.extension.formatSize
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.Video
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class DetailsDialog(
    context: Context,
    var video: Video
) : BaseSizedDialog(context, android.R.style.Theme_Material_Light_Dialog) {
    lateinit var binding: DialogDetailsBinding

    /**
     * binding is lateinit, so this block depends on setupContent having already run during base
     * construction. Otherwise the first access throws.
     */
    init {

        binding.run {
            tvName.text = video.title
            tvDuration.text = video.duration.formatDuration()
            val file = File(video.path)

            tvSize.text = file.length().formatSize()

            // dateModified is stored in seconds
            val formatter: DateFormat = SimpleDateFormat("dd/MM/yyyy")
            val calendar = Calendar.getInstance()
            // Converts seconds to milliseconds, for example 90 becomes 90000.
            calendar.timeInMillis = video.dateModified * 1000
            tvSaved.text = formatter.format(calendar.time)

            // The location shown is the app's music video folder, created if it is missing, not
            // the video file's own parent directory.
            tvLocation.text = File(StoragePaths.musicVideoDir).apply {
                if (!exists()) {
                    mkdirs()
                }
            }.absolutePath
        }
    }

    override fun setupContent() {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_details, null, false)
        binding = DialogDetailsBinding.bind(view)
        setContentView(binding.root)
    }
}
