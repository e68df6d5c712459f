package app.player;

import a5.g1_2;
import a5.g2_2;
import a5.p0_2;
import a5.s_2;
import a5.x0_2;

import a6.i0_2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.extension.RunOnMainSuspend;

import df.g0_2;
import df.z_2;

import hf.k_2;

import java.io.File;
import java.util.Objects;

import w6.r_2;
import w6.v_2;

/**
 * player is not final because prepareVideo builds a new one after released is set. Keep references
 * to the field, not to a copied instance.
 */
public final class ExoPlayerAudio {
    public final Context context;
    public g2_2 player;
    public boolean released;

    public ExoPlayerAudio(Context context) {
        this.context = context;
        s_2.b_2 builder = new s_2.b_2(context);
        x6.a_2.e(!builder.t);
        builder.t = true;
        this.player = new g2_2(builder);
    }

    /**
     * A missing file returns early, leaving the current player and its media as they are. Any
     * exception while building the source is swallowed, and then nothing is handed to the player.
     */
    public final void prepareVideo(String pathVideo) {
        if (this.released) {
            Context localContext = this.context;
            s_2.b_2 builder = new s_2.b_2(localContext);
            // t is checked and set before every build, matching the constructor. Keep these two
            // lines together before new g2_2.
            x6.a_2.e(!builder.t);
            builder.t = true;
            this.player = new g2_2(builder);
            this.released = false;
        }
        File videoFiles = new File(pathVideo);
        if (!videoFiles.exists()) {
            return;
        }
        Uri videoUri = Uri.fromFile(videoFiles);
        i0_2 mediaSource = null;
        try {
            r_2 mFactory = new r_2(this.context);
            g1_2 mediaItem = g1_2.c(videoUri);
            f5.f_2 extractorsFactory = new f5.f_2();
            p0_2 progressiveExtractorFactory = new p0_2(extractorsFactory, 1);
            com.google.android.exoplayer2.drm.c_2 drmSessionManager = new com.google.android.exoplayer2.drm.c_2();
            v_2 loadPolicy = new v_2();
            // Throws NullPointerException when the item has no A. The catch below absorbs it, so
            // the method then does nothing.
            Objects.requireNonNull(mediaItem.A);
            Object tag = mediaItem.A.g;
            // 1048576 is 1024 × 1024, passed as the last constructor argument.
            mediaSource = new i0_2(mediaItem, mFactory, progressiveExtractorFactory, drmSessionManager.a(mediaItem), loadPolicy, 1048576);
        } catch (Exception unused) {
        }
        // Only a successfully built source reaches the player. j0 and then H(0) are called in that
        // order.
        if (mediaSource != null) {
            this.player.j0(mediaSource);
            this.player.H(0);
        }
    }

    /**
     * Logs a value read from the current player. Then hands the e0 call to ExoPlayerAudioSeekTo,
     * wrapped in RunOnMainSuspend, instead of calling the player here.
     */
    public final void seekTo(long position) {
        StringBuilder builder = x0_2.d("seekTo: ", position, " ______");
        g2_2 otpionalPlayer = this.player;
        otpionalPlayer.i0();
        Log.e("HNV123", builder.append(otpionalPlayer.b.P()).toString());
        ExoPlayerAudioSeekTo exoPlayerAudioSeekTo = new ExoPlayerAudioSeekTo(this, position, null);
        if_.c_2 dispatcher = g0_2.a;
        z_2.t(c0.b_2.a(k_2.a), null, new RunOnMainSuspend(exoPlayerAudioSeekTo, null), 3);
    }
}
