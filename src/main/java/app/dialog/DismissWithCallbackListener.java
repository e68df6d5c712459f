package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissWithCallbackListener extends Lambda implements Function1 {
    public final WarningDialog dialog;

    public DismissWithCallbackListener(WarningDialog warningDialog) {
        super(1);
        this.dialog = warningDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        dialog.dismiss();
        // secondaryAction is read after dismiss, so whatever it holds at click time runs, and a
        // null value skips the call.
        Function0<Unit> function0 = dialog.secondaryAction;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
