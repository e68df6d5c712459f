/*
 * Launches action on the IO dispatcher as a child of this scope.
 */
package app.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.runOnIO(action: suspend () -> Unit) {
    launch(Dispatchers.IO) {
        action.invoke()
    }
}
