/*
 * Success listener for a Lottie load: the loaded LottieComposition is set on the item's
 * animationView, replacing whatever animation it held.
 */
package app.adapter;

import app.binding.EffectItemBinding;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import kotlin.jvm.internal.Intrinsics;

public final class LottieCompositionLoad implements LottieListener {

    public final EffectItemBinding binding;

    public LottieCompositionLoad(EffectItemBinding effectItemBinding) {
        this.binding = effectItemBinding;
    }

    @Override
    public final void onResult(Object result) {
        EffectItemBinding effectItemBinding = this.binding;
        // The result is cast to LottieComposition, so this listener fits only where a composition
        // result is delivered.
        LottieComposition composition = (LottieComposition) result;
        Intrinsics.checkNotNullParameter(effectItemBinding, "$this_apply");
        effectItemBinding.animationView.setComposition(composition);
    }
}
