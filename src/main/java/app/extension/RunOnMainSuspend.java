/*
 * Wraps one suspend function as a coroutine body: invoke makes a fresh instance through create and
 * starts it, and invokeSuspend runs the action once and finishes with Unit. label keeps each
 * instance's progress, so a resume after suspension returns without running the action again.
 */
package app.extension;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body of runOnMain: runs the suspend action once. Java callers launch it on the
 * scope they choose.
 */
public class RunOnMainSuspend extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Function1<Continuation<? super Unit>, Object> action;
    public int label;

    public RunOnMainSuspend(Function1<Continuation<? super Unit>, Object> action, Continuation<?> completion) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation<Object>) completion);
        this.action = action;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new RunOnMainSuspend(action, completion);
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((RunOnMainSuspend) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // label is set before the call so that, if action suspends, the later resume lands in
            // the label 1 branch, which only rethrows a failure and returns Unit.
            label = 1;
            if (action.invoke(this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
