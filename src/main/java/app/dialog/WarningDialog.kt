/*
 * Image-only warning dialog. setupContent inflates and binds the layout, and the init block, which
 * reads that binding, makes a debounced tap on the image dismiss the dialog. Both action
 * properties are fixed at null.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import app.binding.ConstraintImageBinding
import com.dorvetor.videoslideshow.videomaker.R
import app.media.setDebouncedClickListener

class WarningDialog(
    context: Context
) : BaseSizedDialog(
    context,
    android.R.style.Theme_Material_Light_Dialog
) {

    private lateinit var binding: ConstraintImageBinding
    private val primaryAction: (() -> Unit)? = null
    @JvmField val secondaryAction: (() -> Unit)? = null

    init {
        binding.image.setDebouncedClickListener { dismiss() }
    }

    override fun setupContent() {
        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_warning, null, false)

        binding = ConstraintImageBinding.bind(layout)
        setContentView(layout)
    }
}
