/*
 * A shared callback with no arguments that does nothing and returns Unit, for callers that need a
 * typed Function0 but no action.
 */
package app.listeners;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpUnitAction extends Lambda<Unit> implements Function0<Unit> {

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
