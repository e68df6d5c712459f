package app.dialog;

import android.os.SystemClock;
import android.view.MotionEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.dialog.DialogEnterText$initView$1", f = "DialogEnterText.kt", l = {}, m = "invokeSuspend")
public final class SimulateTouchCoroutine extends SuspendLambda implements Function1 {
    public final EnterTextDialog dialog;

    public SimulateTouchCoroutine(EnterTextDialog enterTextDialog, Continuation<? super SimulateTouchCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.dialog = enterTextDialog;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SimulateTouchCoroutine(this.dialog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        SimulateTouchCoroutine coroutine = new SimulateTouchCoroutine(this.dialog, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Sends a down and an up touch event to the text field, as if the user tapped it
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure; invoke passes Unit, which is never one, so
        // calls through invoke do not throw here.
        ResultKt.throwOnFailure(obj);
        EnterTextDialog enterTextDialog = this.dialog;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP, both at x 0, y 0 with no meta state, and
        // each uses the current uptime as both down time and event time.
        enterTextDialog.binding.edtEnterText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0f, 0.0f, 0));
        enterTextDialog.binding.edtEnterText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0f, 0.0f, 0));
        return Unit.INSTANCE;
    }
}
