package com.dorvetor.videoslideshow.videomaker.activity

/**
 * One-shot commands from the slideshow editor to its screen, handled by
 * EditVideoActivityCollectorEight.
 */
object EditVideoVM {
    sealed class OneShotCmd {
        object EnableButtonPlay : OneShotCmd()
        object DisableButtonPlay : OneShotCmd()
        object EnableButtonAddAudio : OneShotCmd()
        object DisableButtonAddAudio : OneShotCmd()
        class ShowToast(val message: String) : OneShotCmd()
    }
}
