/*
 * Collects the view model's one-shot commands and applies each one to the activity's views: it
 * enables or disables the play and add-audio buttons, or shows a short toast with the command's
 * message. run suspends until the flow ends or its coroutine is cancelled.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditVideoActivityCollectorEight(
    private val flow: Flow<Any?>,
    private val activity: EditVideoActivity
) {
    suspend fun run() {
        val collector = object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                with(activity) {
                    // Command objects are matched by equality. Values of any other type, null
                    // included, are ignored.
                    when (value) {
                        EditVideoVM.OneShotCmd.EnableButtonPlay -> binding.btnPlay.enable()
                        EditVideoVM.OneShotCmd.DisableButtonPlay -> binding.btnPlay.disable()
                        EditVideoVM.OneShotCmd.DisableButtonAddAudio -> binding.btnAddAudio.disable()
                        EditVideoVM.OneShotCmd.EnableButtonAddAudio -> binding.btnAddAudio.enable()
                        is EditVideoVM.OneShotCmd.ShowToast -> value.message.shortToast()
                        else -> Unit
                    }
                }
            }
        }
        flow.collect(collector)
    }
}
