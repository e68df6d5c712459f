package app.listeners;

import lambda.Lambda;
import functions.Function0;
import unit.Unit;

public final class NoOpUnitAction extends Lambda implements Function0 {

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Does nothing and returns Unit. Use the shared INSTANCE rather than allocating a new one.
        return Unit.INSTANCE;
    }
}
