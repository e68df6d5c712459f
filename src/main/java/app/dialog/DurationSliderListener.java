package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DurationSliderListener extends Lambda implements Function1 {
    public final ChangeDurationDialog dialog;

    public DurationSliderListener(ChangeDurationDialog changeDurationDialog) {
        super(1);
        this.dialog = changeDurationDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Number accepts whichever numeric type the slider passes.
        int seconds = ((Number) obj).intValue();
        dialog.durationMillis = seconds * 1000;
        return Unit.INSTANCE;
    }
}
