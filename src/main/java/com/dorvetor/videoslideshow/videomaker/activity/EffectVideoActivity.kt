package com.dorvetor.videoslideshow.videomaker.activity

import android.util.Log
import a5.x1_2
import com.dorvetor.videoslideshow.videomaker.model.MusicItem
import com.dorvetor.videoslideshow.videomaker.model.Video
import app.binding.EffectVideoBinding
import effect.EffectState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EffectVideoActivity : BaseActivity<EffectVideoBinding>() {

    suspend fun collectFilterState(flow: Flow<Int>) {
        flow.collect(FilterUpdateCollector())
    }

    suspend fun collectFilterSelect(flow: Flow<EffectState>) {
        flow.collect(FilterSelectUpdateCollector())
    }

    suspend fun collectIntensity(flow: Flow<Float>) {
        flow.collect(IntensityUpdateCollector())
    }

    suspend fun collectSecondIntensity(flow: Flow<Float>) {
        flow.collect(SecondIntensityUpdateCollector())
    }

    suspend fun collectMusicItem(flow: Flow<MusicItem>) {
        flow.collect(MusicItemUpdateCollector())
    }

    private inner class FilterUpdateCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Only the change matters here; the emitted value is not used
            updateEffect()
            refreshEffect()

            // Filter changes install secondaryGlFilter, while the intensity collectors below
            // install glFilter instead.
            glPlayer?.setGlFilter(secondaryGlFilter)
        }
    }

    private inner class FilterSelectUpdateCollector : FlowCollector<EffectState> {
        override suspend fun emit(value: EffectState) {
            // Stored before updateEffect() and refreshEffect() run, so both run with the newly
            // selected state already set.
            effectState = value

            updateEffect()
            refreshEffect()

            glPlayer?.setGlFilter(secondaryGlFilter)
        }
    }

    private inner class IntensityUpdateCollector : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            // If glFilter is null, the value is dropped.
            glFilter?.setIntensity(value)

            refreshEffect()

            glPlayer?.setGlFilter(glFilter)
        }
    }

    private inner class SecondIntensityUpdateCollector : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            glFilter?.setSecondIntensity(value)
            refreshEffect()

            glPlayer?.setGlFilter(glFilter)
        }
    }

    private inner class MusicItemUpdateCollector : FlowCollector<MusicItem> {
        override suspend fun emit(value: MusicItem) {
            Log.e("DEV123", "musicItem effect_video: $value")
            // An empty path means no track: the audio player is stopped and flagged as stopped
            // instead of being prepared.
            if (value.path.isNotEmpty()) {
                audioPlayer.prepareVideo(value.path)
                // Both players rewind to zero so the video and the new track start together.
                videoPlayer.seek(0)
                audioPlayer.seek(0)
                setPlayerEnabled(true)
                audioPlayer.player.p(audioPlayerListener)
                audioPlayer.player.D(audioPlayerListener)
            } else {
                val player = audioPlayer
                player.player.a()
                player.stopped = true
            }
        }
    }

    private inner class AudioPlayerEventListener : x1_2.c_2 {
        override fun P(playWhenReady: Boolean, playbackState: Int) {
            Log.e("dev2222", "onPlayerStateChanged audioPlayer: $playWhenReady")
            // 4: playback reached the end
            if (playbackState == 4) {
                if (binding is EffectVideoBinding) {
                    // When the track ends, the audio is rewound to zero.
                    audioPlayer.seek(0)
                    audioPlayer.player.i(true)
                }
            }
        }
    }

    /**
     * Only builds the action; the player screen opens when the returned lambda is invoked.
     */
    private fun videoPlayerLauncher(video: Video): () -> Unit = {
        VideoPlayerActivity.start(this, video, true)
    }
}
