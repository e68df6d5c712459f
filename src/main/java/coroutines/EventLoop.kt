/*
 * Counts the uses of an event loop, with unconfined uses in the high 32 bits and other uses in the
 * low bits. It also keeps a lazily created queue of tasks that runNextQueuedTask runs one at a
 * time. When a decrement takes the count to zero, shutdown runs if a non-unconfined use was
 * counted.
 */
package coroutines

import internals.ArrayQueue

/**
 * 用于处理事件循环策略的类
 */
internal abstract class EventLoop : CoroutineDispatcher() {
    var useCount: Long = 0 // 使用计数器
    var shutdownRequested = false // 关闭标记

    var queue: ArrayQueue<DispatchedTask<*>>? = null

    // 用于其他事件循环策略
    open fun shutdown() {}

    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
        if (!unconfined) {
            shutdownRequested = true
        }
    }

    // 取出并执行队列中的下一个任务
    fun runNextQueuedTask(): Boolean {
        val q = queue ?: return false
        val task = q.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
        if (useCount > 0) return // 还在使用
        if (shutdownRequested) {
            shutdown()
        }
    }

    fun enqueue(task: DispatchedTask<*>) {
        val q = queue ?: ArrayQueue<DispatchedTask<*>>().also { queue = it }
        q.addLast(task)
    }

    val isUnconfinedLoopActive: Boolean
            get() = useCount >= delta(true)

    // 非限制使用计入高32位
    fun delta(unconfined: Boolean): Long {
        // Example: one unconfined and two plain uses give 2^32 + 2, and isUnconfinedLoopActive
        // stays true while the count is at least 2^32.
        return if (unconfined) (1L shl 32) else 1L
    }


}
