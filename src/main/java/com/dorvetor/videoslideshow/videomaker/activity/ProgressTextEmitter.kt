/*
 * Shows each progress value as the processing label plus a percentage. For example, 42 gives the
 * label followed by "...  42%".
 */
package com.dorvetor.videoslideshow.videomaker.activity

import com.dorvetor.videoslideshow.videomaker.R
import kotlinx.coroutines.flow.FlowCollector

class ProgressTextEmitter(private val activity: EffectVideoActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.effectBinding().tvProcess.text =
            activity.getString(R.string.tv_process_filter) + "...  " + value + "%"
    }
}
