/*
 * Lets one click handler serve two unrelated uses, picked by type and given two untyped objects.
 * Type 0 expects an audio player activity and its alert dialog. It shows an interstitial ad whose
 * follow-up action is an AudioDismissAndHome built from both. Any other type expects a
 * MusicAdapter2 and a MusicItem, and passes the item to the adapter's onItemSelected callback.
 */
package app.listeners;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import ads.InterstitialAdUtils;
import app.adapter.MusicAdapter2;
import kotlin.jvm.internal.Intrinsics;

public final class AudioDialogClickListener implements View.OnClickListener {

    public final int type;
    public final Object first;
    public final Object second;

    public void onClick(View paramView) {
        switch (type) {
            case 0 :
                final AudioPlayerActivity activity = (AudioPlayerActivity) first;
                final androidx.appcompat.app.AlertDialog dialog1 = (androidx.appcompat.app.AlertDialog) second;
                AudioPlayerActivity.Companion companion = AudioPlayerActivity.COMPANION;
            Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog1, "$alertDialog");
                InterstitialAdUtils.Holder.INSTANCE.showAd(activity, new AudioDismissAndHome(dialog1, activity));
                break;
            default:
                final MusicAdapter2 adapter = (MusicAdapter2) first;
                final MusicItem item = (MusicItem) second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onItemSelected.invoke(item);
                break;
        }
    }

    /**
     * Order matters: a1 and a2 are cast in onClick to the pair that type selects, so a mismatch
     * fails with ClassCastException on the click, not here.
     */
    public AudioDialogClickListener(final Object a1, final Object a2, final int type) {
        this.type = type;
        first = a1;
        second = a2;
    }
}
