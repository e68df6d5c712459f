/*
 * Scrolls the tool list so that the emitted tool position and its neighbour come into view.
 * Collection runs only while the lifecycle owner is at least in the given state. Each emission
 * reads which items are fully visible. If the target sits near an edge, it moves one step past
 * that edge, is clamped to the adapter's range, and the list scrolls there.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToolListScrollLauncher(
    private val lifecycle: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Int>,
    private val activity: EditVideoActivity
) {
    suspend fun run() {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(ToolListScrollCollector(this, activity))
        }
    }

    class ToolListScrollCollector(private val scope: CoroutineScope, private val activity: EditVideoActivity) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            with(activity) {
                with(binding.recyclerView) {
                    (layoutManager as LinearLayoutManager).run {
                        val count = toolAdapter.itemCount
                        // These return -1 (NO_POSITION) when no item is fully visible. Then
                        // lastVisible - 1 is -2, so any target moves forward.
                        val firstVisible = findFirstCompletelyVisibleItemPosition()
                        val lastVisible = findLastCompletelyVisibleItemPosition()
                        // Step one past the edge so the neighbouring tool comes into view
                        var index = value
                        // Example: with items 3 to 7 fully visible, value 6 becomes 7, value 4
                        // becomes 3, and value 5 stays 5. The end test runs first, so a value near
                        // both edges moves forward.
                        if (index >= lastVisible - 1) index++
                        else if (index <= (firstVisible + 1)) index--

                        when {
                            // Clamping keeps the target within 0..count-1. For example, value 0
                            // near the start becomes -1 and is raised back to 0.
                            index < 0 -> index = 0
                            index >= count -> index = count - 1
                        }
                        binding.recyclerView.scrollToPosition(index)
                    }
                }
            }
        }
    }
}
