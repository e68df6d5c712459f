/*
 * Zero-argument callback that closes the captured dialog and then starts HomeActivity from the
 * audio player's context. The dialog is dismissed before navigating, and the callback always
 * returns Unit.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;

/** Dismisses the dialog, then opens HomeActivity in a fresh task. */
public final class AudioDismissAndHome extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final AudioPlayerActivity activity;

    public AudioDismissAndHome(androidx.appcompat.app.AlertDialog dialog, AudioPlayerActivity audioPlayerActivity) {
        super(0);
        this.dialog = dialog;
        this.activity = audioPlayerActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.dialog.dismiss();
        Context context = this.activity;
        Intent intent = new Intent(context, HomeActivity.class);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(268468224);
        context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
