package app.player;

import a5.g2_2;
import a5.s_2;

import android.content.Context;

/**
 * Builds one player with the same builder steps as the other player classes, and never rebuilds
 * it.
 */
public final class ExoPlayerHolder {
    public final Context context;
    public final g2_2 player;
    public final HolderNoOpListener listener;

    public ExoPlayerHolder(Context context) {
        this.context = context;
        s_2.b_2 builder = new s_2.b_2(context);
        x6.a_2.e(!builder.t);
        builder.t = true;
        g2_2 exoPlayer = new g2_2(builder);
        this.player = exoPlayer;
        this.listener = new HolderNoOpListener();
    }
}
