/*
 * Editor-action listener for a music screen text field. When the action id is 3, it hides the
 * keyboard and reports the event as handled. For any other action it returns false, so the field's
 * default handling still runs.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity;
import k3.f_2;

public final class MusicEditorActionListener implements TextView.OnEditorActionListener {
    public final MusicActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        BaseActivity activity = this.activity;
        int companion = MusicActivity.companion;
        f_2.h(activity, "this$0");
        boolean handled;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (i == 3) {
            activity.hideKeyboard();
            // Returning true consumes the search action, so the field does not run its own default
            // behavior for it.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public MusicEditorActionListener(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }
}
