/*
 * Attaches debounced click handling to a view. The given function is wrapped in a Kotlin Lambda
 * and handed to DebouncedClickListener, so repeated taps within its interval run the action once.
 */
package app.media;

import android.view.View;

public final class ViewExtensions {

    public static final void setDebouncedClickListener(View view,
                                                 final kotlin.jvm.functions.Function1<? super View, kotlin.Unit> action
    ) {
        // Adapts the typed function to the raw Function1 the listener stores. super(1) declares an
        // arity of one, and the bridge invoke(Object) casts to View and returns Unit.INSTANCE as
        // Kotlin functions must.
        final class ClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public ClickAction() {
                super(1);
            }

            public final void invoke(View it) {
                action.invoke(it);
            }

            @Override
            public Object invoke(Object it) {
                this.invoke((View) it);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Replaces any click listener already set on the view. Each call creates a new debouncer
        // with its own timer.
        view.setOnClickListener(new DebouncedClickListener(new ClickAction()));
    }

    
    /**
     * The listener is attached to the binding's root view, obtained from binding.getRoot(), so clicks
     * anywhere on the root trigger it.
     */
    public static final void setBindingClickListener(androidx.viewbinding.ViewBinding binding,
                                                           final kotlin.jvm.functions.Function1<? super View, kotlin.Unit> listener) {
        View root = binding.getRoot();
        setDebouncedClickListener(root, listener);
    }

}
