package app.extension;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The coroutine body of runOnIO: runs the suspend action once, on the dispatcher it is launched with. */
public final class RunOnIoAction extends RunOnMainSuspend {
    public RunOnIoAction(Function1<Continuation<? super Unit>, Object> action, Continuation<?> completion) {
        super(action, completion);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new RunOnIoAction(action, completion);
    }
}
