package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Option2ClickListener extends Lambda implements Function1 {
    public final ChooseQualityDialog optionsDialog;

    public Option2ClickListener(ChooseQualityDialog chooseQualityDialog) {
        super(1);
        this.optionsDialog = chooseQualityDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // This index is the only difference between the four option handlers.
        ChooseQualityDialog.selectQuality(optionsDialog, 2);
        return Unit.INSTANCE;
    }
}
