/*
 * Launches action on Main in a new standalone scope and returns its Job.
 */
package app.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun runOnMain(action: suspend () -> Unit) = CoroutineScope(Dispatchers.Main).launch {
    action.invoke()
}
