/*
 * Cancel action for the rename dialog: it hides the soft keyboard using the tapped view's window
 * token, then dismisses the dialog without changing anything.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class CancelClickListener2(private val dialog: RenameDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val inputMethodManager =
            dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        dialog.dismiss()
    }
}
