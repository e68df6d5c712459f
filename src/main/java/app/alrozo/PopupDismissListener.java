/*
 * Runs when the popup closes and sets the fragment view model's isShowingPopup value to false, so
 * anything observing that value learns the popup is gone.
 */
package app.alrozo;

import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MyVideoCreatedFragment fragment;

    public PopupDismissListener(MyVideoCreatedFragment myVideoCreatedFragment) {
        this.fragment = myVideoCreatedFragment;
    }

    @Override
    public final void onDismiss() {
        MyVideoCreatedFragment myVideoCreatedFragment = this.fragment;
        int i = MyVideoCreatedFragment.NO_OP_FLAG;
        Intrinsics.checkNotNullParameter(myVideoCreatedFragment, "this$0");
        myVideoCreatedFragment.getViewModel().isShowingPopup().setValue(Boolean.FALSE);
    }
}
