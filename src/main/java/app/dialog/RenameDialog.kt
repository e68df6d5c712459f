/*
 * Dialog for renaming a video. setupContent inflates and binds the layout, then init forces the
 * soft keyboard open, prefills the current title and attaches the delete, cancel and confirm
 * listeners. Those listeners work through this dialog: they read binding and video, call showError
 * and dismiss, and fire the onSuccess or onNameChanged callbacks.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import app.binding.DialogRenameBinding
import app.listeners.EditBarClickRouter
import app.media.setDebouncedClickListener
import com.google.android.material.snackbar.Snackbar
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.Video

class RenameDialog(
    context: Context,
    val video: Video,
    val onSuccess: (() -> Unit)? = null,
    val onNameChanged: ((String) -> Unit)? = null
) : BaseSizedDialog(context, android.R.style.Theme_Material_Light_Dialog) {
    lateinit var binding: DialogRenameBinding

    /**
     * Like every binding access in this block, setName depends on setupContent having already
     * assigned binding.
     */
    init {
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, DEFAULT_FLAG)

        setName(video.title.orEmpty())

        binding.btnDelete.setOnClickListener(EditBarClickRouter(this, 2))
        binding.iclButton.cancelButton.setDebouncedClickListener(CancelClickListener2(this))
        binding.iclButton.okButton.setDebouncedClickListener(ConfirmClickListener2(this))
    }

    override fun setupContent() {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.dialog_rename, null, false)
        binding = DialogRenameBinding.bind(view)
        setContentView(binding.root)
    }

    /**
     * Focus moves to the field and the cursor sits after the last character, for example "clip"
     * places it at 4.
     */
    fun setName(name: String) {
        binding.edtText.run {
            setText(name)
            requestFocus()
            setSelection(name.length)
        }
    }

    /**
     * The Snackbar is attached to the dialog's own root view, so it appears inside the open
     * dialog.
     */
    fun showError(messageId: Int) {
        Snackbar.make(
            binding.root, context.getString(messageId), Snackbar.LENGTH_SHORT
        ).show()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
