/*
 * When invoked as a one-argument Kotlin function, it ignores the cause and passes its stored
 * argument, null from this constructor, to the handler's accept, then returns Unit.
 */
package app.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda implements Function1 {
    public final ResultSinkImpl handler;
    public final Object argument;

    @Override
    public final Object invoke(Object cause) {
        handler.accept(argument);
        return Unit.INSTANCE;
    }

    public ErrorHandler(ResultSinkImpl handler) {
        super(1);
        this.handler = handler;
        this.argument = null;
    }
}
