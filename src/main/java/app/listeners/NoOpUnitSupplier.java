/*
 * The same do-nothing Function0 in raw form: invoke returns Unit as an Object, and INSTANCE lets
 * callers share one copy.
 */
package app.listeners;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpUnitSupplier extends Lambda implements Function0 {

    public static final NoOpUnitSupplier INSTANCE = new NoOpUnitSupplier();

    public NoOpUnitSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
