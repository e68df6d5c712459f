/*
 * A one-step suspend lambda that adds one bitmap to a DurationOperatorView as a thumbnail. Both
 * create and invoke build a fresh instance that carries the captured view and bitmap and is bound
 * to the given continuation. invoke then runs that instance straight away. invokeSuspend has no
 * suspension point: it checks the incoming result and then does the work in a single pass,
 * returning Unit.
 */
package textedit;

import android.graphics.Bitmap;

import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.fragment.text.EditTextFragment$initView$3$1$1", f = "EditTextFragment.kt", l = {}, m = "invokeSuspend")
public final class ApplyBitmapCoroutine extends SuspendLambda implements Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final DurationOperatorView $durationOperatorView;
    public final Bitmap $bitmap;

    public ApplyBitmapCoroutine(DurationOperatorView durationOperatorView, Bitmap bitmap, Continuation<? super ApplyBitmapCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.$durationOperatorView = durationOperatorView;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each coroutine start needs its own state object, so the captured view and bitmap are
        // carried into a new instance rather than reusing this one.
        return (Continuation<Unit>) (Continuation) new ApplyBitmapCoroutine(this.$durationOperatorView, this.$bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> obj) {
        Continuation continuation = (Continuation) obj;
        // The input is used only as the completion continuation; the body runs with Unit as its
        // starting result.
        ApplyBitmapCoroutine coroutine = new ApplyBitmapCoroutine(this.$durationOperatorView, this.$bitmap, continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }



    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumption result holds a failure, it is rethrown here, before the view is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // The whole effect happens inside this one call and nothing is awaited, so the lambda
        // finishes on its first run.
        this.$durationOperatorView.addThumbnail(this.$bitmap);
        return Unit.INSTANCE;
    }
}
