package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSizedDialog extends Dialog {
    public abstract void setupContent();

    public BaseSizedDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Feature 1 is FEATURE_NO_TITLE, and it must be requested before content is set, so it
        // comes before setupContent.
        requestWindowFeature(1);
        // setupContent runs inside the base constructor, so it executes before any field
        // initializers of the subclass.
        setupContent();
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        // Color 0 is fully transparent, so only the content layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Text entry fills the screen, the exit dialog sits at the bottom,
        // every other dialog is centered at 85% of the visible width.
        if (this instanceof EnterTextDialog) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window1 = getWindow();
            Intrinsics.checkNotNull(window1);
            params.copyFrom(window1.getAttributes());
            // -1 is MATCH_PARENT for both sides, and gravity 17 is CENTER.
            params.height = -1;
            params.width = -1;
            params.gravity = 17;
            Window window2 = getWindow();
            Intrinsics.checkNotNull(window2);
            window2.setAttributes(params);
        } else if (this instanceof ExitAppDialog) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window1 = getWindow();
            Intrinsics.checkNotNull(window1);
            params.copyFrom(window1.getAttributes());
            params.height = -2;
            params.width = -1;
            // 81 is BOTTOM | CENTER_HORIZONTAL, and height -2 is WRAP_CONTENT.
            params.gravity = 81;
            Window window2 = getWindow();
            Intrinsics.checkNotNull(window2);
            window2.setAttributes(params);
            params.gravity = 17;
        } else {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window1 = getWindow();
            Intrinsics.checkNotNull(window1);
            params.copyFrom(window1.getAttributes());
            params.height = -2;
            params.width = -1;
            params.gravity = 17;
            Window window2 = getWindow();
            Intrinsics.checkNotNull(window2);
            window2.setAttributes(params);
            Rect rect = new Rect();
            Window window3 = getWindow();
            Intrinsics.checkNotNull(window3);
            window3.getDecorView().getWindowVisibleDisplayFrame(rect);
            Window window4 = getWindow();
            Intrinsics.checkNotNull(window4);
            // The width is then taken from the visible display frame: a 1080-pixel frame gives
            // 1080 * 0.85 = 918 pixels, truncated by the int cast.
            window4.setLayout((int) (rect.width() * 0.85F), -2);
        }
    }
}
