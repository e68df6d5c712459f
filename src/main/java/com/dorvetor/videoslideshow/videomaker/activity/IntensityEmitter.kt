/*
 * Applies each intensity to the filter's field and its GL uniform. It then refreshes the filter,
 * restarts effect recording and sets the filter on the player, if there is one.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.opengl.GLES20
import kotlinx.coroutines.flow.FlowCollector

internal class IntensityEmitter(private val activity: EffectVideoActivity) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        activity.intensityFilter.intensity = value
        GLES20.glUniform1f(
            activity.intensityFilter.getHandle("intensity"),
            value
        )
        activity.refreshFilter()

        activity.startEffectRecord()

        activity.playerView?.setGlFilter(activity.glFilter)
    }
}
