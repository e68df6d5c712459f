package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissClickListener extends Lambda implements Function1 {
    public final ChangeDurationDialog dialog;

    public DismissClickListener(ChangeDurationDialog changeDurationDialog) {
        super(1);
        this.dialog = changeDurationDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only null-checked. The dialog then closes without running any
        // callback.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
