/*
 * Both methods throw NullPointerException; onSubscription first gets a collector from gf.f_2 for
 * the current coroutine context and calls its q() in finally.
 */
package app.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class FlowSubscriber<T> : FlowCollector<T> {
    suspend fun onSubscription() {
        val collector = gf.f_2<T>(coroutineContext)
        try {
            // there is no subscription action to invoke
            throw NullPointerException()
        } finally {
            collector.q()
        }
    }

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
