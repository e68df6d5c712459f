/*
 * Coroutine body that starts playback on an ExoPlayerVideoEdit by setting playWhenReady to true on
 * its ExoPlayer; playback begins once the player is ready. invoke runs the body at once,
 * invokeSuspend runs it on resumption, and create copies the wrapper into an instance tied to a
 * new completion.
 */
package app.player;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.player.ExoPlayerVideoEdit$play$1", f = "ExoPlayerVideoEdit.kt", l = {}, m = "invokeSuspend")
public final class ExoPlayerVideoEditPlay extends SuspendLambda implements Function1<kotlin.coroutines.Continuation<? super Unit>, Object> {
    // Despite its name this is the wrapper; player.player below is the ExoPlayer.
    public final ExoPlayerVideoEdit player;

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> value) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value;
        ExoPlayerVideoEdit exoPlayerVideoEdit = this.player;
        // The fresh instance is discarded; the body runs directly on the captured state
        new ExoPlayerVideoEditPlay(exoPlayerVideoEdit, continuation);
        Unit unit = Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is never a failure value, so this cannot throw.
        kotlin.ResultKt.throwOnFailure(unit);
        // Passes true to setPlayWhenReady. invokeSuspend must pass the same value so both paths act alike.
        exoPlayerVideoEdit.player.setPlayWhenReady(true);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before playback is requested.
        kotlin.ResultKt.throwOnFailure(result);
        this.player.player.setPlayWhenReady(true);
        return Unit.INSTANCE;
    }

    public ExoPlayerVideoEditPlay(ExoPlayerVideoEdit exoPlayerVideoEdit, kotlin.coroutines.Continuation<? super ExoPlayerVideoEditPlay> continuation) {
        // Arity 1 matches Function1, whose one argument is the continuation.
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.player = exoPlayerVideoEdit;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        // The new instance shares the same wrapper, so it acts on the same ExoPlayer.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ExoPlayerVideoEditPlay(this.player, (kotlin.coroutines.Continuation) continuation);
    }
}
