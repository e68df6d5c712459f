/*
 * Watches network changes for the video editor. Only onAvailable does real work: it asks the
 * editor's view model to download frame categories. The losing, lost and unavailable callbacks
 * only log under the appdebug tag.
 */
package app.listeners;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditVideoNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final EditVideoActivity activity;

    public EditVideoNetworkCallback(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        Log.d("appdebug", "EditVideoActivity_onAvailable_143: ");
        // This runs on every onAvailable call, so each newly available network issues another
        // download request.
        activity.getViewModel().downloadFrameCategories();
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLosing(network, maxMsToLive);
        Log.d("appdebug", "EditVideoActivity_onLosing_153: ");
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        Log.d("appdebug", "EditVideoActivity_onLost_148: ");
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        Log.d("appdebug", "EditVideoActivity_onUnavailable_158: ");
    }
}
