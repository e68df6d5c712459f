/*
 * Hides the progress overlay of an EditImageActivity as a one-argument suspend lambda that
 * finishes without ever suspending. invoke builds a fresh instance bound to the given continuation
 * and runs its body at once. create makes the same copy for the coroutine machinery. invokeSuspend
 * reads the activity's binding, takes the root of its iclProgressBar binding and hides it through
 * ViewUtils.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.extension.ViewUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity$initAction$2$1$1$1$1", f = "EditImageActivity.kt", l = {}, m = "invokeSuspend")
public final class HideProgressCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final EditImageActivity $activity;

    @Override
    public final Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        HideProgressCoroutine coroutine = new HideProgressCoroutine(this.$activity, continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs directly with Unit and its result is dropped, so invoke always returns
        // Unit and never a suspension marker.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result, so the view is touched only on a
        // normal resume.
        ResultKt.throwOnFailure(obj);

        ViewBinding item = EditImageActivity.bindingOf($activity).iclProgressBar;
        Intrinsics.checkNotNullExpressionValue(item, "binding.iclProgressBar");
        View root = item.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        ViewUtils.hide(root);
        return Unit.INSTANCE;
    }

    public HideProgressCoroutine(EditImageActivity activity, Continuation continuation) {
        super(1, (Continuation) continuation);
        this.$activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HideProgressCoroutine($activity, (Continuation) completion);
    }
}
