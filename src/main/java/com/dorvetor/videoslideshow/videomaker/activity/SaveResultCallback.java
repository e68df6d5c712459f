package com.dorvetor.videoslideshow.videomaker.activity;

import android.content.Intent;
import android.util.Log;

import df.g0_2;
import df.z_2;

import app.extension.RunOnMainSuspend;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Receives (path, error message) from SaveImageCoroutine. It returns RESULT_OK (-1) with
 * "extra_image_path" even on failure, in which case the path extra is null.
 */
public final class SaveResultCallback extends Lambda implements Function2 {
    public final EditImageActivity $activity;

    @Override
    public final Object invoke(Object out, Object err) {
        String out2 = (String) out;
        String err2 = (String) err;

        Log.e("HNV123", "saveBitmap done: " + out2 + "_____" + err2);

        Intent intent = new Intent();
        intent.putExtra("extra_image_path", out2);
        HideProgressCoroutine hideProgressCoroutine = new HideProgressCoroutine($activity, null);
        if_.c_2 dispatcher = g0_2.a;
        // The overlay hide is launched asynchronously, and setResult and finish below do not wait
        // for it.
        z_2.t(
                c0.b_2.a(hf.k_2.a),
                null,
                new RunOnMainSuspend(hideProgressCoroutine, null),
                3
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
