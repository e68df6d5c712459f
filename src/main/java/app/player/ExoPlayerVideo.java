package app.player;

import a5.g2_2;
import a5.s_2;

import android.content.Context;

import app.extension.RunOnMainSuspend;

import df.g0_2;
import df.z_2;

import hf.k_2;

/**
 * The player is final and built once. Unlike ExoPlayerAudio, there is no path that rebuilds it.
 */
public final class ExoPlayerVideo {
    public final Context context;
    public final g2_2 player;
    public final VideoPlayerNoOpListener listener;

    public ExoPlayerVideo(Context context) {
        this.context = context;
        s_2.b_2 builder = new s_2.b_2(context);
        x6.a_2.e(!builder.t);
        builder.t = true;
        this.player = new g2_2(builder);
        this.listener = new VideoPlayerNoOpListener();
    }

    /**
     * Does not call the player here. The e0 call goes through ExoPlayerVideoSeekTo, wrapped in
     * RunOnMainSuspend.
     */
    public final void seekTo(long position) {
        ExoPlayerVideoSeekTo exoPlayerVideoSeekTo = new ExoPlayerVideoSeekTo(this, position, null);
        if_.c_2 dispatcher = g0_2.a;
        z_2.t(c0.b_2.a(k_2.a), null, new RunOnMainSuspend(exoPlayerVideoSeekTo, null), 3);
    }
}
