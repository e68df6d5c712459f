/*
 * Handles the outcome of one music download. On completion it marks the item DOWNLOADED, refreshes
 * that row in the fragment's adapter and shows a success toast. On error it logs the server
 * message, shows a network error and has the fragment mark the item as failed. The row is found by
 * the position given at construction, so that position must still belong to the same item when the
 * download ends.
 */
package app.music;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import app.enums.DownloadState;

import app.extension.ContextExKt;

import ads.NoVideoInterstitialAdManager;

public final class DownloadCallback implements OnDownloadListener {

    public final PopularMusicFragment fragment;

    public final int position;

    public final Context context;

    public final MusicItem musicItem;

    public DownloadCallback(MusicItem musicItem, PopularMusicFragment fragment, int position, Context context) {
        this.musicItem = musicItem;
        this.fragment = fragment;
        this.position = position;
        this.context = context;
    }

    @Override
    public final void onDownloadComplete() {
        Log.d("MusicLog", "PopularMusicFragment_onDownloadComplete_73: ");
        musicItem.setState(DownloadState.DOWNLOADED);

        RecyclerView.Adapter adapter = fragment.musicAdapter;
        adapter.notifyItemChanged(position);
        ContextExKt.showToastText(
                context,
                context.getString(R.string.the_song_has_been_downloaded_successfully),
                0
        );
        // The ad is shown only while the shared MyApp.interstitialShown flag is false, and the
        // flag is set right after, so later downloads skip it; the fragment must also still have
        // an activity.
        if (!MyApp.interstitialShown && this.fragment.getActivity() != null) {
            NoVideoInterstitialAdManager.Holder.instance.showAd(this.fragment.getActivity(), null);
            MyApp.interstitialShown = true;
        }
    }

    @Override
    public final void onError(Error error) {
        StringBuilder sb2 = new StringBuilder("onError: ");
        sb2.append(error != null ? error.getServerErrorMessage() : null);
        Log.e("DownloadLog", sb2.toString());
        ContextExKt.showNetworkError(context);
        fragment.updateItemDownloadNotSuccess(musicItem, position);
    }
}
