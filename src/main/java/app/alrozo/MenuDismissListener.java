package app.alrozo;

import android.widget.PopupWindow;

/**
 * Sets menuShowing back to false whenever the popup closes, whichever action closed it.
 */
public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public final AlroZoFragment fragment;

    @Override
    public final void onDismiss() {
        AlroZoFragment fragment = this.fragment;
        int i = AlroZoFragment.placeholder;
        k3.f_2.h(fragment, "this$0");
        fragment.getViewModel().menuShowing.setValue(Boolean.FALSE);
    }

    public MenuDismissListener(AlroZoFragment alroZoFragment) {
        this.fragment = alroZoFragment;
    }
}
