/*
 * Sets the overlay image's alpha from each emitted float, so its opacity follows the flow.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector

class AlphaCollector(
    private val activity: EditVideoActivity
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        activity.binding.imageExtra.alpha = value
    }
}
