package app.media;

import android.widget.FrameLayout;

import core.Unit;
import functions.Function0;
import lambdas.Lambda;

/**
 * A no-argument function. super(0) passes its arity.
 */
public final class ClearViewsAction extends Lambda implements Function0 {
    public final FrameLayout layout;

    public ClearViewsAction(FrameLayout frameLayout) {
        super(0);
        this.layout = frameLayout;
    }

    @Override // functions.Function0
    public final Object invoke() {
        this.layout.removeAllViews();
        // Returns Unit because Function0 callers expect a result object.
        return Unit.INSTANCE;
    }
}
