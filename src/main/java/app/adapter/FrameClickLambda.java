/*
 * Kotlin function object that takes the clicked View, ignores it, and forwards the captured
 * position and frame to the FrameDetailAdapter's onItemClick callback, returning Unit as Function1
 * requires.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.FrameItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FrameClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final FrameItem frame;
    public final int position;
    public final FrameDetailAdapter owner;

    public FrameClickLambda(FrameDetailAdapter frameDetailAdapter, int i, FrameItem frameItem) {
        // Arity 1 tells the Lambda base class that this function takes one argument.
        super(1);
        this.owner = frameDetailAdapter;
        this.position = i;
        this.frame = frameItem;
    }

    @Override
    public final Unit invoke(View view) {
        this.owner.onItemClick.invoke(this.position, this.frame);
        return Unit.INSTANCE;
    }
}
