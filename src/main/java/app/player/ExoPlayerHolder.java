/*
 * Builds one ExoPlayer for the given context and keeps it with a listener that ignores every
 * event; the constructor does not register that listener.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlayer;

import android.content.Context;

public final class ExoPlayerHolder {
    public final Context context;
    public final ExoPlayer player;
    public final HolderNoOpListener listener;

    public ExoPlayerHolder(Context context) {
        this.context = context;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        ExoPlayer exoPlayer = builder.build();
        this.player = exoPlayer;
        this.listener = new HolderNoOpListener();
    }
}
