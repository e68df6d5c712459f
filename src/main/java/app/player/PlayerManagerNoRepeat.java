package app.player;

import he.k_2;

import me.h_2;

import se.l_2;

/**
 * Coroutine body for PlayerManager's noRepeat. It passes 0 to H, the same call
 * ExoPlayerAudio.prepareVideo makes after loading a source.
 */
@me.e_2(c = "com.dorvetor.videoslideshow.videomaker.player.PlayerManager$noRepeat$1", f = "PlayerManager.kt", l = {}, m = "invokeSuspend")
public final class PlayerManagerNoRepeat extends h_2 implements l_2 {
    public final PlayerManager manager;

    @Override
    public final Object b(Object value) {
        // The cast is unchecked; a value that is not a ke.d_2 throws ClassCastException.
        ke.d_2 continuation = (ke.d_2) value;
        PlayerManager playerManager = this.manager;
        // The fresh instance is discarded; the body runs directly on the captured state
        new PlayerManagerNoRepeat(playerManager, continuation);
        k_2 unit = k_2.a;
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;
        g0.a_2.g(unit);
        // playerManager.player is read when the body runs, not when the coroutine is created.
        playerManager.player.H(0);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;
        g0.a_2.g(result);
        // Same call as in b; change both together.
        this.manager.player.H(0);
        return k_2.a;
    }

    public PlayerManagerNoRepeat(PlayerManager playerManager, ke.d_2<? super PlayerManagerNoRepeat> continuation) {
        super(1, (ke.d_2) continuation);
        this.manager = playerManager;
    }

    @Override
    public final ke.d_2<k_2> n(ke.d_2<?> continuation) {
        return (ke.d_2<k_2>) (ke.d_2) new PlayerManagerNoRepeat(this.manager, (ke.d_2) continuation);
    }
}
