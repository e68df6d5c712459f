package app.player;

import he.k_2;

import me.h_2;

import se.l_2;

/**
 * Coroutine body for ExoPlayerVideo.seekTo. The position is fixed at construction, so each seekTo
 * call makes its own instance.
 */
@me.e_2(c = "com.dorvetor.videoslideshow.videomaker.player.ExoPlayerVideo$seekTo$1", f = "ExoPlayerVideo.kt", l = {}, m = "invokeSuspend")
public final class ExoPlayerVideoSeekTo extends h_2 implements l_2 {
    public final long position;
    public final ExoPlayerVideo exoPlayerVideo;

    @Override
    public final Object b(Object value) {
        // The cast is unchecked; a value that is not a ke.d_2 throws ClassCastException.
        ke.d_2 continuation = (ke.d_2) value;
        ExoPlayerVideo exoPlayerVideo = this.exoPlayerVideo;
        long position = this.position;
        // The fresh instance is discarded; the body runs directly on the captured state
        new ExoPlayerVideoSeekTo(exoPlayerVideo, position, continuation);
        k_2 unit = k_2.a;
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;
        g0.a_2.g(unit);
        // player is final in ExoPlayerVideo, so this always targets the player built in that
        // constructor.
        exoPlayerVideo.player.e0(position);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;
        g0.a_2.g(result);
        // Same call as in b; change both together.
        this.exoPlayerVideo.player.e0(this.position);
        return k_2.a;
    }

    public ExoPlayerVideoSeekTo(ExoPlayerVideo exoPlayerVideo, long position, ke.d_2<? super ExoPlayerVideoSeekTo> continuation) {
        super(1, (ke.d_2) continuation);
        this.exoPlayerVideo = exoPlayerVideo;
        this.position = position;
    }

    @Override
    public final ke.d_2<k_2> n(ke.d_2<?> continuation) {
        // Copy bound to the given continuation, with the same owner and position.
        return (ke.d_2<k_2>) (ke.d_2) new ExoPlayerVideoSeekTo(this.exoPlayerVideo, this.position, (ke.d_2) continuation);
    }
}
