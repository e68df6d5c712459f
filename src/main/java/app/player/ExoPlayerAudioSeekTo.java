/*
 * Coroutine body behind ExoPlayerAudio.seekTo: it holds the wrapper and a target position and,
 * when run, calls seekTo on the wrapper's current player without suspending. invoke runs the body
 * at once, invokeSuspend runs it when resumed through the coroutine machinery, and create makes a
 * copy bound to a new completion.
 */
package app.player;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.player.ExoPlayerAudio$seekTo$1", f = "ExoPlayerAudio.kt", l = {}, m = "invokeSuspend")
public final class ExoPlayerAudioSeekTo extends SuspendLambda implements Function1<kotlin.coroutines.Continuation<? super Unit>, Object> {
    // The wrapper is held rather than its ExoPlayer, so if prepareVideo rebuilds the player before
    // this runs, the new player is the one that seeks.
    public final ExoPlayerAudio exoPlayerAudio;
    public final long position;

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> value) {
        // The cast is unchecked; a value that is not a kotlin.coroutines.Continuation throws ClassCastException.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value;
        ExoPlayerAudio exoPlayerAudio = this.exoPlayerAudio;
        long position = this.position;
        // The fresh instance is discarded; the body runs directly on the captured state
        new ExoPlayerAudioSeekTo(exoPlayerAudio, position, continuation);
        Unit unit = Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is never a failure value, so this check cannot throw.
        kotlin.ResultKt.throwOnFailure(unit);
        exoPlayerAudio.player.seekTo(position);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the coroutine was resumed with a failure, before any seek happens.
        kotlin.ResultKt.throwOnFailure(result);
        // Same call as in invoke; change both together.
        this.exoPlayerAudio.player.seekTo(this.position);
        return Unit.INSTANCE;
    }

    public ExoPlayerAudioSeekTo(ExoPlayerAudio exoPlayerAudio, long position, kotlin.coroutines.Continuation<? super ExoPlayerAudioSeekTo> continuation) {
        // Arity 1 matches Function1, whose only argument is the continuation.
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.exoPlayerAudio = exoPlayerAudio;
        this.position = position;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ExoPlayerAudioSeekTo(this.exoPlayerAudio, this.position, (kotlin.coroutines.Continuation) completion);
    }
}
