package app.player;

import he.k_2;

import me.h_2;

import se.l_2;

/**
 * Coroutine body for ExoPlayerAudio.seekTo. The owner and position are fixed at construction, so
 * each seekTo call makes its own instance.
 */
@me.e_2(c = "com.dorvetor.videoslideshow.videomaker.player.ExoPlayerAudio$seekTo$1", f = "ExoPlayerAudio.kt", l = {}, m = "invokeSuspend")
public final class ExoPlayerAudioSeekTo extends h_2 implements l_2 {
    public final ExoPlayerAudio exoPlayerAudio;
    public final long position;

    @Override
    public final Object b(Object value) {
        // The cast is unchecked; a value that is not a ke.d_2 throws ClassCastException.
        ke.d_2 continuation = (ke.d_2) value;
        ExoPlayerAudio exoPlayerAudio = this.exoPlayerAudio;
        long position = this.position;
        // The fresh instance is discarded; the body runs directly on the captured state
        new ExoPlayerAudioSeekTo(exoPlayerAudio, position, continuation);
        k_2 unit = k_2.a;
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;
        g0.a_2.g(unit);
        // exoPlayerAudio.player is read when the body runs. If prepareVideo has replaced the
        // player in between, the new player receives the position.
        exoPlayerAudio.player.e0(position);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;
        g0.a_2.g(result);
        // Same call as in b; change both together.
        this.exoPlayerAudio.player.e0(this.position);
        return k_2.a;
    }

    public ExoPlayerAudioSeekTo(ExoPlayerAudio exoPlayerAudio, long position, ke.d_2<? super ExoPlayerAudioSeekTo> continuation) {
        super(1, (ke.d_2) continuation);
        this.exoPlayerAudio = exoPlayerAudio;
        this.position = position;
    }

    @Override
    public final ke.d_2<k_2> n(ke.d_2<?> completion) {
        // Copy bound to completion, carrying the same owner and position.
        return (ke.d_2<k_2>) (ke.d_2) new ExoPlayerAudioSeekTo(this.exoPlayerAudio, this.position, (ke.d_2) completion);
    }
}
