package app.player;

import he.k_2;

import me.h_2;

import se.l_2;

/**
 * Coroutine body for a play call on ExoPlayerVideoEdit. It carries only the owner and takes no
 * arguments.
 */
@me.e_2(c = "com.dorvetor.videoslideshow.videomaker.player.ExoPlayerVideoEdit$play$1", f = "ExoPlayerVideoEdit.kt", l = {}, m = "invokeSuspend")
public final class ExoPlayerVideoEditPlay extends h_2 implements l_2 {
    // Despite the name, this holds the ExoPlayerVideoEdit; the media player itself is
    // player.player.
    public final ExoPlayerVideoEdit player;

    @Override
    public final Object b(Object value) {
        ke.d_2 continuation = (ke.d_2) value;
        ExoPlayerVideoEdit exoPlayerVideoEdit = this.player;
        // The fresh instance is discarded; the body runs directly on the captured state
        new ExoPlayerVideoEditPlay(exoPlayerVideoEdit, continuation);
        k_2 unit = k_2.a;
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;
        g0.a_2.g(unit);
        // Passes true to i. p must pass the same value so both paths act alike.
        exoPlayerVideoEdit.player.i(true);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;
        g0.a_2.g(result);
        this.player.player.i(true);
        return k_2.a;
    }

    public ExoPlayerVideoEditPlay(ExoPlayerVideoEdit exoPlayerVideoEdit, ke.d_2<? super ExoPlayerVideoEditPlay> continuation) {
        super(1, (ke.d_2) continuation);
        this.player = exoPlayerVideoEdit;
    }

    @Override
    public final ke.d_2<k_2> n(ke.d_2<?> continuation) {
        // Copy bound to the given continuation, with the same owner.
        return (ke.d_2<k_2>) (ke.d_2) new ExoPlayerVideoEditPlay(this.player, (ke.d_2) continuation);
    }
}
