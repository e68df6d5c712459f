package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelClickListener extends Lambda implements Function1 {
    public final ConfirmDialog dialog;

    public CancelClickListener(ConfirmDialog confirmDialog) {
        super(1);
        this.dialog = confirmDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        dialog.dismiss();
        Function0<Unit> function0 = dialog.getOnCancel();
        if (function0 != null) {
            function0.invoke();
        }
        // Unit is returned because the handler is a Kotlin one-argument function.
        return Unit.INSTANCE;
    }
}
