/*
 * Click callback for one animation cell: it holds the adapter, the cell's position and its
 * AnimItem, and when invoked passes that position and item to the adapter's onItemClick.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.AnimItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimSelectLambda extends Lambda implements Function1 {

    public final EffectAdapter adapter;
    public final int position;
    public final AnimItem item;

    public AnimSelectLambda(EffectAdapter effectAdapter, int position, AnimItem animItem) {
        super(1);
        this.adapter = effectAdapter;
        this.position = position;
        this.item = animItem;
    }

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((View) arg, "it");
        // The view is only null-checked and goes no further; the callback gets the values captured
        // when this object was built.
        this.adapter.onItemClick.invoke(Integer.valueOf(this.position), this.item);
        return Unit.INSTANCE;
    }
}
