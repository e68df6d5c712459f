/*
 * Receives the outcome of saving an edited photo, as a path or an error message, and closes the
 * EditImageActivity with it. It puts the path, which is null on failure, into a result Intent
 * under extra_image_path and starts HideProgressCoroutine on a Main-dispatcher scope through
 * RunOnMainSuspend. It then sets RESULT_OK and finishes, so the caller gets RESULT_OK on failure
 * too and has to check the path.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.content.Intent;
import android.util.Log;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.extension.RunOnMainSuspend;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SaveResultCallback extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final EditImageActivity $activity;

    @Override
    public final Object invoke(Object out, Object err) {
        String out2 = (String) out;
        String err2 = (String) err;

        Log.e("HNV123", "saveBitmap done: " + out2 + "_____" + err2);

        Intent intent = new Intent();
        intent.putExtra("extra_image_path", out2);
        HideProgressCoroutine hideProgressCoroutine = new HideProgressCoroutine($activity, null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The hide goes through a Main-dispatcher scope so the view is changed on the main thread;
        // launch does not wait for it before setResult and finish run.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new RunOnMainSuspend((Function1) hideProgressCoroutine, null)
        );
        $activity.setResult(-1, intent);
        $activity.finish();
        return Unit.INSTANCE;
    }

    public SaveResultCallback(EditImageActivity activity) {
        super(2);
        this.$activity = activity;
    }
}
