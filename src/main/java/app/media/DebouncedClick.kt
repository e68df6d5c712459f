package app.media

import android.view.View

/** Kotlin form of [ViewExtensions.setDebouncedClickListener]. */
fun View.setDebouncedClickListener(action: (View) -> Unit) = ViewExtensions.setDebouncedClickListener(this, action)
