/*
 * Clears the isShowingPopup flag in the fragment's view model whenever a popup closes, however it
 * was closed.
 */
package app.alrozo;

import android.widget.PopupWindow;

public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public final MyAlroZoFragment fragment;

    @Override
    public final void onDismiss() {
        MyAlroZoFragment fragment = this.fragment;
        int i = MyAlroZoFragment.placeholder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().isShowingPopup().setValue(Boolean.FALSE);
    }

    public MenuDismissListener(MyAlroZoFragment alroZoFragment) {
        this.fragment = alroZoFragment;
    }
}
