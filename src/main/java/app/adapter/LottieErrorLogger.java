/*
 * Failure listener for Lottie loads, shared as one stateless INSTANCE. It writes the error to the
 * debug log under the AppDebug tag and does nothing else.
 */
package app.adapter;

import android.util.Log;

import com.airbnb.lottie.LottieListener;

public final class LottieErrorLogger implements LottieListener {
    public static final LottieErrorLogger INSTANCE = new LottieErrorLogger();

    @Override
    public final void onResult(Object result) {
        Throwable error = (Throwable) result;
        int noneIndex = EffectAdapter.NONE_INDEX;
        Log.d("AppDebug", "err load anim url: " + error);
    }
}
