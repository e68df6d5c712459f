/*
 * Runs action on IO in a new standalone scope and suspends until it finishes.
 */
package app.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun runOnIO(action: suspend () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        action.invoke()
    }.join()
}
