/*
 * Holds one ExoPlayer for editing playback with a no-op listener. Seeks go through
 * ExoPlayerVideoEditSeekTo on the main thread, while isPlaying reads the player directly on the
 * caller's thread.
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

public final class ExoPlayerVideoEdit {
    public final Context context;
    public final ExoPlayer player;
    public final VideoEditNoOpListener listener;

    public ExoPlayerVideoEdit(Context context) {
        this.context = context;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        this.player = builder.build();
        this.listener = new VideoEditNoOpListener();
    }

    /**
     * Goes through ExoPlayerVideoEditSeekTo and RunOnMainSuspend rather than calling seekTo directly.
     */
    public final void seekTo(long position) {
        ExoPlayerVideoEditSeekTo exoPlayerVideoEditSeekTo = new ExoPlayerVideoEditSeekTo(this, position, null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Returns before the seek is applied, so isPlaying or position reads made right after may
        // reflect the state before it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunOnMainSuspend(exoPlayerVideoEditSeekTo, null));
    }

    /**
     * True only while the player is actually advancing, not merely when playWhenReady is set.
     */
    public final boolean isPlaying() {
        return this.player.isPlaying();
    }
}
