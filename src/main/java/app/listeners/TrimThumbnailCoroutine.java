/*
 * Kotlin suspend lambda that adds one bitmap to the trim screen's duration seek bar. create copies
 * the activity and bitmap into a new instance bound to the given continuation. invoke runs that
 * copy's invokeSuspend with Unit, and invokeSuspend does the work in one step with no suspension
 * point.
 */
package app.listeners;

import android.graphics.Bitmap;

import binding.ActivityTrimVideoBinding;
import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;
import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity$initData$1$1$1", f = "TrimVideoActivity.kt", l = {}, m = "invokeSuspend")
public final class TrimThumbnailCoroutine extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Bitmap bitmap;
    public final TrimVideoActivity trimActivity;

    public TrimThumbnailCoroutine(TrimVideoActivity trimVideoActivity, Bitmap bitmap, Continuation<? super TrimThumbnailCoroutine> continuation) {
        // Arity 1 matches Function1, whose only argument is the continuation.
        super(1, (Continuation) continuation);
        this.trimActivity = trimVideoActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each start gets its own instance, so coroutine state is never shared between runs.
        return (Continuation<Unit>) (Continuation) new TrimThumbnailCoroutine(this.trimActivity, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> obj) {
        return ((TrimThumbnailCoroutine) (Continuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any thumbnail work.
        kotlin.ResultKt.throwOnFailure(obj);
        TrimVideoActivity.Companion launcher = TrimVideoActivity.Companion;
        ActivityTrimVideoBinding binding = (ActivityTrimVideoBinding) this.trimActivity.binding;
        // With a null binding no thumbnail is added, and the lambda still completes with Unit.
        DurationOperatorView durationOperatorView = binding != null ? binding.durationThumbSeekBar : null;
        if (durationOperatorView != null) {
            durationOperatorView.addThumbnail(this.bitmap);
        }
        return Unit.INSTANCE;
    }
}
