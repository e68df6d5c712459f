/*
 * Coroutine body launched by ExoPlayerVideo.seekTo that moves the wrapper's ExoPlayer to a stored
 * position in one step, with no suspension point. invoke performs the seek directly, invokeSuspend
 * performs it when the coroutine machinery resumes it, and create clones the wrapper and position
 * into an instance tied to a new completion.
 */
package app.player;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.player.ExoPlayerVideo$seekTo$1", f = "ExoPlayerVideo.kt", l = {}, m = "invokeSuspend")
public final class ExoPlayerVideoSeekTo extends SuspendLambda implements Function1<kotlin.coroutines.Continuation<? super Unit>, Object> {
    // The constructor takes the wrapper first and the position second, the reverse of the field
    // order.
    public final long position;
    public final ExoPlayerVideo exoPlayerVideo;

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> value) {
        // The cast is unchecked; a value that is not a kotlin.coroutines.Continuation throws ClassCastException.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) value;
        ExoPlayerVideo exoPlayerVideo = this.exoPlayerVideo;
        long position = this.position;
        // The fresh instance is discarded; the body runs directly on the captured state
        new ExoPlayerVideoSeekTo(exoPlayerVideo, position, continuation);
        Unit unit = Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is never a failure value, so this check cannot throw.
        kotlin.ResultKt.throwOnFailure(unit);
        exoPlayerVideo.player.seekTo(position);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result, in which case the seek is skipped.
        kotlin.ResultKt.throwOnFailure(result);
        // Same call as in invoke; change both together.
        this.exoPlayerVideo.player.seekTo(this.position);
        return Unit.INSTANCE;
    }

    public ExoPlayerVideoSeekTo(ExoPlayerVideo exoPlayerVideo, long position, kotlin.coroutines.Continuation<? super ExoPlayerVideoSeekTo> continuation) {
        // Arity 1 matches Function1, whose only argument is the continuation.
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.exoPlayerVideo = exoPlayerVideo;
        this.position = position;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        // ExoPlayerVideo's player is final, so every copy seeks the same ExoPlayer.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ExoPlayerVideoSeekTo(this.exoPlayerVideo, this.position, (kotlin.coroutines.Continuation) continuation);
    }
}
