package app.media;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops clicks that arrive within intervalMs, 1000 by default, of the last accepted click, and
 * passes accepted clicks to the wrapped function. Time comes from elapsedRealtime, so wall-clock
 * changes do not affect it.
 */
public final class DebouncedClickListener implements View.OnClickListener {

    public int intervalMs;
    public long lastClickTime;

    public final kotlin.jvm.functions.Function1<View, kotlin.Unit> clickAction;

    @Override
    public final void onClick(View v) {
        // With the last accepted click at 5000 ms, a click at 5600 ms is ignored because 600 <
        // 1000. Ignored clicks do not move lastClickTime.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.intervalMs) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        clickAction.invoke(v);
    }

    public DebouncedClickListener(kotlin.jvm.functions.Function1 action
    ) {
        super();
        clickAction = action;
        intervalMs = 1000;
    }
}
