/*
 * Coroutine body behind ExoPlayerVideoEdit.seekTo: it keeps the wrapper and a target position and
 * calls seekTo on the wrapper's ExoPlayer without suspending. invoke runs the seek at once,
 * invokeSuspend runs it when the coroutine is resumed, and create copies both values into an
 * instance bound to a new completion.
 */
package app.player;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.player.ExoPlayerVideoEdit$seekTo$1", f = "ExoPlayerVideoEdit.kt", l = {}, m = "invokeSuspend")
public final class ExoPlayerVideoEditSeekTo extends SuspendLambda implements Function1<kotlin.coroutines.Continuation<? super Unit>, Object> {
    // Fields are declared position first, but the constructor takes the wrapper first.
    public final long position;
    public final ExoPlayerVideoEdit exoPlayerVideoEdit;

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> value) {
        // The cast is unchecked; a value that is not a kotlin.coroutines.Continuation throws ClassCastException.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value;
        ExoPlayerVideoEdit exoPlayerVideoEdit = this.exoPlayerVideoEdit;
        long position = this.position;
        // The fresh instance is discarded; the body runs directly on the captured state
        new ExoPlayerVideoEditSeekTo(exoPlayerVideoEdit, position, continuation);
        Unit unit = Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is never a failure value, so this check cannot throw.
        kotlin.ResultKt.throwOnFailure(unit);
        exoPlayerVideoEdit.player.seekTo(position);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, so no seek happens.
        kotlin.ResultKt.throwOnFailure(result);
        // Same call as in invoke; change both together.
        this.exoPlayerVideoEdit.player.seekTo(this.position);
        return Unit.INSTANCE;
    }

    public ExoPlayerVideoEditSeekTo(ExoPlayerVideoEdit exoPlayerVideoEdit, long position, kotlin.coroutines.Continuation<? super ExoPlayerVideoEditSeekTo> continuation) {
        // Arity 1 matches Function1, whose only argument is the continuation.
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.exoPlayerVideoEdit = exoPlayerVideoEdit;
        this.position = position;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        // The copy targets the same wrapper and position, so running it repeats the same seek.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ExoPlayerVideoEditSeekTo(this.exoPlayerVideoEdit, this.position, (kotlin.coroutines.Continuation) continuation);
    }
}
