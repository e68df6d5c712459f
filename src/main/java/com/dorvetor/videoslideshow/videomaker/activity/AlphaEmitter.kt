/*
 * Turns each flow signal into an opacity update: it reads the opacity slider, shows the percentage
 * and sets the overlay's alpha.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import app.binding.EffectVideoBinding
import kotlinx.coroutines.flow.FlowCollector

internal class AlphaEmitter(private val activity: EffectVideoActivity) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // Map the slider's 0..100 progress onto 25..75 percent
        val intValue = ((activity.binding as EffectVideoBinding).sbOpacity.progress / 100.0f * 50 + 25).toInt()
        (activity.binding as EffectVideoBinding).tvOpacity.text = "$intValue%"
        (activity.effectBinding().overlayView).setAlpha(1.0f * intValue / 100.0f)
    }
}
