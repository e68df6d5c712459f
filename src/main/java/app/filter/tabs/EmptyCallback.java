package app.filter.tabs;

import he.k_2;
import te.h_2;

public final class EmptyCallback extends h_2 implements se.a_2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    /**
     * Holds no state, so the single INSTANCE can be shared by every caller.
     */
    public EmptyCallback() {
        super(0);
    }

    @Override
    public final Object c() {
        return k_2.a;
    }
}
