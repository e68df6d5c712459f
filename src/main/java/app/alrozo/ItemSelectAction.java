package app.alrozo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectAction extends Lambda<Unit> implements Function0<Unit> {
    public final int $position;
    public final MyVideoCreatedFragment fragment;

    public ItemSelectAction(MyVideoCreatedFragment myVideoCreatedFragment, int i) {
        super(0);
        this.fragment = myVideoCreatedFragment;
        this.$position = i;
    }

    @Override
    public final Unit invoke() {
        // The rename dialog already wrote the new title and path into this row's Video: redraw the row.
        this.fragment.getMyStudioAdapter().notifyItemChanged(this.$position);
        return Unit.INSTANCE;
    }
}
