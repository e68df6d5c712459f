package app.player;

import a5.g2_2;
import a5.s_2;

import android.content.Context;

import app.extension.RunOnMainSuspend;

import df.g0_2;
import df.z_2;

import hf.k_2;

/**
 * One player, built once in the constructor and never replaced, so the coroutines always reach the
 * same instance.
 */
public final class ExoPlayerVideoEdit {
    public final Context context;
    public final g2_2 player;
    public final VideoEditNoOpListener listener;

    public ExoPlayerVideoEdit(Context context) {
        this.context = context;
        s_2.b_2 builder = new s_2.b_2(context);
        x6.a_2.e(!builder.t);
        builder.t = true;
        this.player = new g2_2(builder);
        this.listener = new VideoEditNoOpListener();
    }

    /**
     * Goes through ExoPlayerVideoEditSeekTo and RunOnMainSuspend rather than calling e0 directly.
     */
    public final void seekTo(long position) {
        ExoPlayerVideoEditSeekTo exoPlayerVideoEditSeekTo = new ExoPlayerVideoEditSeekTo(this, position, null);
        if_.c_2 dispatcher = g0_2.a;
        z_2.t(c0.b_2.a(k_2.a), null, new RunOnMainSuspend(exoPlayerVideoEditSeekTo, null), 3);
    }

    /**
     * Unlike seekTo, this calls the player directly on the calling thread.
     */
    public final boolean isPlaying() {
        return this.player.r();
    }
}
