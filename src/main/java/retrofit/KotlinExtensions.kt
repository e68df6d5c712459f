/*
 * Throws e only after a real suspension. The continuation is resumed with e from a task posted to
 * df's Default dispatcher, and intercepted() routes that resume back through the caller's own
 * dispatcher.
 */
package retrofit

import df.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun suspendAndThrow(e: Exception) {
    suspendCoroutineUninterceptedOrReturn { cont : Continuation<Unit> ->
        Dispatchers.Default.dispatch(cont.context, Runnable {
            cont.intercepted().resumeWithException(e)
        })
        COROUTINE_SUSPENDED
    }
}
