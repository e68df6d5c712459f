package app.media;

import android.view.View;

public final class ViewExtensions {

    /**
     * Wraps action and installs it as a debounced click listener, replacing any listener already
     * set on view.
     */
    public static final void setDebouncedClickListener(View view,
                                                 final se.l_2<? super View, he.k_2> action
    ) {
        final class ClickAction extends te.h_2 implements se.l_2 {
            public ClickAction() {
                super(1);
            }

            public final void invoke(View it) {
                action.b(it);
            }

            @Override
            public Object b(Object it) {
                this.invoke((View) it);
                return he.k_2.a;
            }
        }
        view.setOnClickListener(new DebouncedClickListener(new ClickAction()));
    }

    
    /**
     * The listener is attached to the binding's root view, obtained from binding.b(), so clicks
     * anywhere on the root trigger it.
     */
    public static final void setBindingClickListener(q1.a_2 binding,
                                                           final se.l_2<? super View, he.k_2> listener) {
        View root = binding.b();
        setDebouncedClickListener(root, listener);
    }

}
