@file:JvmName("ViewUtils")

package app.extension

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.util.TimeFormatter
import java.util.Locale

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

fun View.hideView() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun ViewBinding.showRoot() = root.show()

/** Shown when [show] is set, else hidden: kept in the layout when [keepSpace], removed otherwise. */
fun View.showIf(show: Boolean, keepSpace: Boolean) {
    visibility = if (show) View.VISIBLE else if (keepSpace) View.INVISIBLE else View.GONE
}

fun View.setHeight(height: Int) {
    layoutParams = layoutParams.apply { this.height = height }
}

fun View.getString(id: Int): String = context.getString(id)

fun TextView.setTextColorRes(id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}

/** Shows the play icon (the row's idle state). */
fun ImageView.resetPlayIcon() = setImageResource(com.dorvetor.videoslideshow.videomaker.R.drawable.ic_play)

fun ImageView.setTintRes(id: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, id))
}

fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

fun Int.pxToDp(context: Context): Float = this / context.resources.displayMetrics.density

fun Long.formatDuration(): String = TimeFormatter.format(this)

/** Bytes in the largest unit that keeps the number at 1 or more, e.g. 1536 gives 1.5 KB. */
fun Long.formatSize(): String {
    val units = arrayOf("B", "KB", "MB", "GB")
    var size = this.toDouble()
    var unit = 0
    while (size >= 1024 && unit < units.size - 1) {
        size /= 1024
        unit++
    }
    return String.format(Locale.US, "%.1f %s", size, units[unit])
}
