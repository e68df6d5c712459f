/*
 * Wraps one ExoPlayer for playing a local file. The constructor builds the player, prepareVideo
 * loads a file into it, and seekTo moves the playhead through a coroutine launched on the main
 * dispatcher. The released flag is read by prepareVideo, which builds a fresh player and clears
 * the flag when it is true. A missing file or a failed source build leaves the player without a
 * new source, so call prepareVideo with an existing path before seeking.
 */
package app.player;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.extension.RunOnMainSuspend;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.util.Objects;

import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class ExoPlayerAudio {
    public final Context context;
    /**
     * Not final, because prepareVideo replaces it when released is true.
     */
    public ExoPlayer player;
    public boolean released;

    public ExoPlayerAudio(Context context) {
        this.context = context;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        this.player = builder.build();
    }

    public final void prepareVideo(String pathVideo) {
        if (this.released) {
            Context localContext = this.context;
            ExoPlayer.Builder builder = new ExoPlayer.Builder(localContext);
            // build() checks and sets the builder's flag before every build, matching the
            // constructor.
            this.player = builder.build();
            this.released = false;
        }
        File videoFiles = new File(pathVideo);
        // A missing file returns quietly, leaving the player unprepared, though already rebuilt if
        // released was set.
        if (!videoFiles.exists()) {
            return;
        }
        Uri videoUri = Uri.fromFile(videoFiles);
        ProgressiveMediaSource mediaSource = null;
        try {
            DefaultDataSource.Factory mFactory = new DefaultDataSource.Factory(this.context);
            MediaItem mediaItem = MediaItem.fromUri(videoUri);
            com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
            ProgressiveMediaSource.Factory progressiveExtractorFactory = new ProgressiveMediaSource.Factory(mFactory, extractorsFactory);
            com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider drmSessionManager = new com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider();
            DefaultLoadErrorHandlingPolicy loadPolicy = new DefaultLoadErrorHandlingPolicy();
            // Any exception in this block, including this null check, is swallowed and leaves
            // mediaSource null.
            Objects.requireNonNull(mediaItem.localConfiguration);
            Object tag = mediaItem.localConfiguration.tag;
            // 1048576 is 1024 × 1024 bytes, the interval passed to
            // setContinueLoadingCheckIntervalBytes.
            mediaSource = progressiveExtractorFactory.setDrmSessionManagerProvider(drmSessionManager).setLoadErrorHandlingPolicy(loadPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
        } catch (Exception unused) {
        }
        // Only a successfully built source reaches the player. prepare and then setRepeatMode(0) are called in that
        // order.
        if (mediaSource != null) {
            this.player.prepare(mediaSource);
            // 0 is Player.REPEAT_MODE_OFF, so playback stops at the end of the file.
            this.player.setRepeatMode(0);
        }
    }

    /**
     * Logs a value read from the current player. Then hands the seekTo call to ExoPlayerAudioSeekTo,
     * wrapped in RunOnMainSuspend, instead of calling the player here.
     */
    public final void seekTo(long position) {
        StringBuilder builder = new StringBuilder("seekTo: ").append(position).append(" ______");
        ExoPlayer otpionalPlayer = this.player;
        // For seekTo(5000) while at 1200 ms this logs "seekTo: 5000 ______1200", which is the
        // position before the seek.
        Log.e("HNV123", builder.append(otpionalPlayer.getCurrentPosition()).toString());
        ExoPlayerAudioSeekTo exoPlayerAudioSeekTo = new ExoPlayerAudioSeekTo(this, position, null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // launch returns at once; the seek runs later on the main thread and reads this.player at
        // that time.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunOnMainSuspend(exoPlayerAudioSeekTo, null));
    }
}
