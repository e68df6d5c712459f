/*
 * Kotlin zero-argument function object that removes every child view from the captured FrameLayout
 * when invoked and returns Unit; super(0) records its arity.
 */
package app.media;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearViewsAction extends Lambda<Unit> implements Function0<Unit> {
    public final FrameLayout layout;

    public ClearViewsAction(FrameLayout frameLayout) {
        super(0);
        this.layout = frameLayout;
    }

    @Override // functions.Function0
    public final Unit invoke() {
        this.layout.removeAllViews();
        return Unit.INSTANCE;
    }
}
