/*
 * Full-screen text entry dialog with a live character counter shown against 300. Construction
 * focuses the edit field, forces the soft keyboard open, and requests focus again after 100 ms.
 * Existing text is preloaded with the cursor moved to its end. Close dismisses and reports
 * cancellation, while save is routed through ClickListener with this dialog and code 2. splitLines
 * reads a laid-out TextView line by line.
 */
package app.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.binding.DialogEnterTextBinding
import app.listeners.ClickListener
import com.dorvetor.videoslideshow.videomaker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EnterTextDialog(
    context: Context,
    var inputText: String,
    val onTextConfirmed: ((String, String) -> Unit)?,
    val onCancelled: (() -> Unit)?
) : BaseSizedDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    lateinit var binding: DialogEnterTextBinding
    var lastText: String = ""

    init {
        binding.edtEnterText.requestFocus()

        // Show the soft keyboard right away
        (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        // The delay runs on the IO dispatcher, but requestFocus touches a view, so it is switched
        // back to the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            delay(100L)
            withContext(Dispatchers.Main) {
                binding.edtEnterText.requestFocus()
            }
        }

        if (inputText.isNotEmpty()) {
            binding.edtEnterText.run {
                requestFocus()
                setText(inputText, TextView.BufferType.EDITABLE)
                // The cursor move is posted 100 ms later; for "hello" it lands at index 5, the end
                // of the text.
                postDelayed({ setSelection(inputText.length) }, 100)
            }

            // Gives the counter its starting value, such as "5/300" for "hello"; with empty input
            // it keeps whatever the layout shows.
            binding.tvCountEditText.text = "${inputText.length}/300"
        }

        binding.ivClose.setOnClickListener {
            dismiss()
            onCancelled?.invoke()
        }

        binding.ivSave.setOnClickListener(ClickListener(this, 2))

        binding.edtEnterText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as 0, so cleared text shows "0/300".
                binding.tvCountEditText.text = "${s?.length ?: 0}/300"
            }
        })
    }

    override fun setupContent() {
        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.dialog_enter_text,
            null,
            false
        )

        binding = DialogEnterTextBinding.bind(layout)
        setContentView(layout)
        setCancelable(true)
    }

    /**
     * Returns an empty list while the view has no layout. Otherwise each entry runs from the
     * previous line end to getLineEnd, so trailing spaces or a newline stay with their line.
     */
    fun splitLines(view: TextView): List<String> {
        val lines = mutableListOf<String>()
        view.layout?.let { layout ->
            val lineCount = layout.lineCount
            val text = layout.text

            var start = 0
            for (i in 0 until lineCount) {
                val end = layout.getLineEnd(i)
                lines += text.subSequence(start, end).toString()
                start = end
            }
        }

        return lines
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
