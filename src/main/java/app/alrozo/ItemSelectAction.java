package app.alrozo;

import he.k_2;
import te.h_2;

public final class ItemSelectAction extends h_2 implements se.a_2 {
    public final int $position;
    public final MyVideoCreatedFragment fragment;

    public ItemSelectAction(MyVideoCreatedFragment myVideoCreatedFragment, int i) {
        super(0);
        this.fragment = myVideoCreatedFragment;
        this.$position = i;
    }

    @Override
    public final Object c() {
        this.fragment.getAdapter().toggleSelection(this.$position);
        return k_2.a;
    }
}
