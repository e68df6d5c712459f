/*
 * Holds one ExoPlayer, built once and never replaced, together with a no-op listener, and seeks it
 * through ExoPlayerVideoSeekTo launched on a main-thread scope.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlayer;

import android.content.Context;

import app.extension.RunOnMainSuspend;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

public final class ExoPlayerVideo {
    public final Context context;
    public final ExoPlayer player;
    public final VideoPlayerNoOpListener listener;

    public ExoPlayerVideo(Context context) {
        this.context = context;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        this.player = builder.build();
        this.listener = new VideoPlayerNoOpListener();
    }

    /**
     * Does not call the player here. The seekTo call goes through ExoPlayerVideoSeekTo, wrapped in
     * RunOnMainSuspend.
     */
    public final void seekTo(long position) {
        ExoPlayerVideoSeekTo exoPlayerVideoSeekTo = new ExoPlayerVideoSeekTo(this, position, null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // launch returns before the seek happens. With seekTo(3000) the player moves to 3000 ms
        // only when the main thread runs the coroutine, so a position read right after this call
        // may still be the old one.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunOnMainSuspend(exoPlayerVideoSeekTo, null));
    }
}
