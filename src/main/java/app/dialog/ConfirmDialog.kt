/*
 * A two-button confirmation dialog showing a title and a message. Each button dismisses first and
 * then calls its optional callback. setButtonLabels can be called after construction to relabel
 * either button, or to pass it to gone() when given null.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.ConfirmDialogBinding
import app.extension.gone
import com.dorvetor.videoslideshow.videomaker.R
import app.media.setDebouncedClickListener

class ConfirmDialog(
    context: Context,
    title: String?,
    message: String,
    val onCancel: (() -> Unit)? = null,
    private val onConfirm: (() -> Unit)? = null
) : BaseSizedDialog(context, android.R.style.Theme_Material_Light_Dialog) {

    private lateinit var binding: ConfirmDialogBinding

    init {
        // An empty message hides its text view; the empty text is still assigned below.
        if (message.isEmpty()) {
            binding.tvMessage.visibility = View.GONE
        }

        binding.tvMessage.text = message
        binding.tvTitle.text = title

        binding.iclButton.cancelButton.setDebouncedClickListener {
            dismiss()
            onCancel?.invoke()
        }

        binding.iclButton.okButton.setDebouncedClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }

    /**
     * Each null argument passes that button to gone(). A later call with non-null text only sets
     * the text and never changes visibility back.
     */
    fun setButtonLabels(cancelText: String?, okText: String?) {
        if (cancelText == null) {
            binding.iclButton.cancelButton.gone()
        } else {
            binding.iclButton.cancelButton.text = cancelText
        }

        if (okText == null) {
            binding.iclButton.okButton.gone()
        } else {
            binding.iclButton.okButton.text = okText
        }
    }

    override fun setupContent() {
        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_confirm, null, false)

        binding = ConfirmDialogBinding.bind(layout)
        setContentView(layout)
    }
}
