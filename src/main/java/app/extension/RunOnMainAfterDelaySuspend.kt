/*
 * Launches in this scope, waits delayMillis, then runs action on the main dispatcher; the returned
 * Job can cancel it.
 */
package app.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.runOnMainAfterDelay(delayMillis: Long, action: suspend () -> Unit) = launch {
    delay(delayMillis)
    withContext(Dispatchers.Main) {
        action()
    }
}
