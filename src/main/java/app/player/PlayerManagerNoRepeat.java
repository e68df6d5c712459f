package app.player;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Coroutine body for PlayerManager's noRepeat. It passes 0 to setRepeatMode, the same call
 * ExoPlayerAudio.prepareVideo makes after loading a source.
 */
@DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.player.PlayerManager$noRepeat$1", f = "PlayerManager.kt", l = {}, m = "invokeSuspend")
public final class PlayerManagerNoRepeat extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final PlayerManager manager;

    @Override
    public final Object invoke(Continuation<? super Unit> value) {
        // The cast is unchecked; a value that is not a Continuation throws ClassCastException.
        Continuation continuation = (Continuation) value;
        PlayerManager playerManager = this.manager;
        // The fresh instance is discarded; the body runs directly on the captured state
        new PlayerManagerNoRepeat(playerManager, continuation);
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(unit);
        // playerManager.player is read when the body runs, not when the coroutine is created.
        playerManager.player.setRepeatMode(0);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Same call as in invoke; change both together.
        this.manager.player.setRepeatMode(0);
        return Unit.INSTANCE;
    }

    public PlayerManagerNoRepeat(PlayerManager playerManager, Continuation<? super PlayerManagerNoRepeat> continuation) {
        super(1, (Continuation) continuation);
        this.manager = playerManager;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayerManagerNoRepeat(this.manager, (Continuation) continuation);
    }
}
