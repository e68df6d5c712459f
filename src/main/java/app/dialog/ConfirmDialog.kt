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
    private val onCancel: (() -> Unit)?,
    private val onConfirm: (() -> Unit)? = null
) : BaseSizedDialog(context, android.R.style.Theme_Material_Light_Dialog) {

    private lateinit var binding: ConfirmDialogBinding

    init {
        // An empty message hides the view, but its text is still set below.
        if (message.isEmpty()) {
            binding.tvMessage.visibility = View.GONE
        }

        binding.tvMessage.text = message
        binding.tvTitle.text = title

        // Both buttons dismiss first and then run their callback, so a callback may open another
        // dialog.
        binding.iclButton.btnCancel.setDebouncedClickListener {
            dismiss()
            onCancel?.invoke()
        }

        binding.iclButton.btnOk.setDebouncedClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }

    /**
     * A null label hides that button. Binding must already be assigned when this is called.
     */
    fun setButtonLabels(cancelText: String?, okText: String?) {
        if (cancelText == null) {
            binding.iclButton.btnCancel.gone()
        } else {
            binding.iclButton.btnCancel.text = cancelText
        }

        if (okText == null) {
            binding.iclButton.btnOk.gone()
        } else {
            binding.iclButton.btnOk.text = okText
        }
    }

    override fun setupContent() {
        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_confirm, null, false)

        binding = ConfirmDialogBinding.bind(layout)
        setContentView(layout)
    }
}
