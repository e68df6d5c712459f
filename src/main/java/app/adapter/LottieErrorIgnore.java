/*
 * Failure listener for Lottie loads that takes the error and does nothing with it. It is shared as
 * one stateless INSTANCE.
 */
package app.adapter;

import com.airbnb.lottie.LottieListener;

public final class LottieErrorIgnore implements LottieListener {
    public static final LottieErrorIgnore INSTANCE = new LottieErrorIgnore();

    @Override
    public final void onResult(Object result) {
        Throwable error = (Throwable) result;
        int noneIndex = EffectAdapter.NONE_INDEX;
    }
}
