/*
 * Lets the user pick one of four export resolutions and hands the choice to the callback. Each
 * resolution label's debounced click passes a fixed index to selectQuality. That method maps the
 * index to an ExportResolution, invokes onQualitySelected if it is set, then dismisses.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import app.binding.ChooseQualityBinding
import app.enums.ExportResolution
import app.media.setDebouncedClickListener
import com.dorvetor.videoslideshow.videomaker.R

class ChooseQualityDialog(
    context: Context,
    private val onQualitySelected: ((ExportResolution) -> Unit)?
) : BaseSizedDialog(context, android.R.style.Theme_Material_Light_Dialog) {

    private lateinit var binding: ChooseQualityBinding

    init {
        val quality = ExportResolution.SD_480P
        binding.tv1440.setDebouncedClickListener { selectQuality(3) }
        binding.tv1080.setDebouncedClickListener { selectQuality(2) }
        binding.tv720.setDebouncedClickListener { selectQuality(1) }
        binding.tv480.setDebouncedClickListener { selectQuality(0) }
    }

    override fun setupContent() {
        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_choose_quality_export, null, false)

        binding = ChooseQualityBinding.bind(layout)
        setContentView(layout)
    }

    /**
     * 0 to 2 map to 480p, 720p and 1080p; any other index, such as 3 from the 1440 label, falls
     * through to BEST_QHD_1440P.
     */
    private fun selectQuality(index: Int) {
        val quality = when (index) {
            0 -> ExportResolution.SD_480P
            1 -> ExportResolution.HD_720P
            2 -> ExportResolution.FULL_HD_1080P
            else -> ExportResolution.BEST_QHD_1440P
        }
        // The callback runs before dismiss, and a null callback still lets the dialog close.
        onQualitySelected?.invoke(quality)
        dismiss()
    }
}
