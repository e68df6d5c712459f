/*
 * Full-screen player for one saved video, backed by the ExoPlayer of the injected ExoPlayerVideo
 * wrapper. Companion.start packs the Video and an ads flag into the intent; setupUi reads them
 * back, prepares the file as a progressive media source, attaches the player to the PlayerView and
 * starts playback. progressUpdater keeps the seek bar and elapsed time in step by reposting itself
 * on the seek bar every progressIntervalMs while the player is playing, and setPlaying, the
 * player-state callback and onDestroy start, restart or cancel that chain. The seek bar pauses
 * playback while dragged and restores the earlier state on release, and setControlsVisible shows
 * or hides the header and duration bar.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import ads.NoVideoInterstitialAdManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.video.VideoSize;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import dagger.hilt.android.AndroidEntryPoint;

import app.binding.PlayerBinding;

import app.util.TimeFormatter;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ActivityClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.ViewClickRouter;

import app.player.ExoPlayerVideo;

import java.io.File;
import java.util.List;
import java.util.Objects;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

@AndroidEntryPoint
public final class VideoPlayerActivity extends Hilt_VideoPlayerActivity<PlayerBinding> implements Player.Listener {

    public static final Companion Companion = new Companion();

    /**
     * Injected by Hilt; getExoPlayerVideo throws if it is read before injection.
     */
    @Inject
    public ExoPlayerVideo exoPlayerVideo;
    public Video videoPlay;
    /**
     * Read from extra_show_ads_full, and decides in onAdLoaded whether the interstitial is shown
     * before finishing.
     */
    public boolean showAdsFull;
    /**
     * Milliseconds before scheduleHideControls hides the controls.
     */
    public final int controlsHideDelay = 2000;
    /**
     * Milliseconds between progress refreshes; at 50 the seek bar updates about 20 times a second.
     */
    public long progressIntervalMs = 50L;

    /**
     * The pending hide task and the handler it was posted on, kept so the next
     * scheduleHideControls can cancel it.
     */
    public Runnable hideControlsRunnable;
    public Handler handler;
    /**
     * Playing state captured when a drag on the seek bar starts and restored when the drag ends.
     */
    public boolean wasPlayingBeforeSeek;
    // Refreshes the seek bar and the current position while the video plays.
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public final void run() {
            try {
                // The chain stops itself: once the player is not playing nothing is reposted, and
                // a later setPlaying or ready state starts it again.
                if (isPlaying()) {
                    // Position in milliseconds cast to int, matching the seek bar range set from
                    // the video duration.
                    int position = (int) getExoPlayerVideo().player.getCurrentPosition();
                    PlayerBinding b = VideoPlayerActivity.getBinding(VideoPlayerActivity.this);
                    b.seekBarVideo.setProgress(position);

                    String text = TimeFormatter.format(
                            getExoPlayerVideo().player.getCurrentPosition()
                    );
                    b.tvCurrentDuration.setText(text);
                    VideoPlayerActivity.getBinding(VideoPlayerActivity.this).seekBarVideo.postDelayed(this, progressIntervalMs);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Static accessor for the typed binding; throws NullPointerException if the binding is not
     * set.
     */
    public static final PlayerBinding getBinding(VideoPlayerActivity videoPlayerActivity) {
        ViewBinding viewBinding = videoPlayerActivity.binding;
        Intrinsics.checkNotNull(viewBinding);
        return (PlayerBinding) viewBinding;
    }

    /**
     * Inflates activity_video_player without a parent and looks up each required child in turn.
     * The first absent child stops the chain with id still holding its resource id, and that id's
     * resource name goes into the NullPointerException; for example, the message names
     * seekBarVideo when only the seek bar is missing.
     */
    @Override
    public final PlayerBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup parent = null;
        int i = com.dorvetor.videoslideshow.videomaker.R.layout.activity_video_player;
        View view1 = layoutInflater.inflate(i, parent, false);

        int id;
        id = com.dorvetor.videoslideshow.videomaker.R.id.btnPlayPause;
        ImageView btnPlayPause = ViewBindings.findChildViewById(view1, id);
        if (btnPlayPause != null) {
            id = com.dorvetor.videoslideshow.videomaker.R.id.btnRotate;
            ImageView btnRotate = ViewBindings.findChildViewById(view1, id);
            if (btnRotate != null) {
                id = com.dorvetor.videoslideshow.videomaker.R.id.durationContainer;
                ConstraintLayout durationContainer = ViewBindings.findChildViewById(view1, id);
                if (durationContainer != null) {
                    id = com.dorvetor.videoslideshow.videomaker.R.id.header;
                    ConstraintLayout header = ViewBindings.findChildViewById(view1, id);
                    if (header != null) {
                        id = com.dorvetor.videoslideshow.videomaker.R.id.ivBack;
                        ImageView ivBack = ViewBindings.findChildViewById(view1, id);
                        if (ivBack != null) {
                            id = com.dorvetor.videoslideshow.videomaker.R.id.playerView;
                            PlayerView playerView = ViewBindings.findChildViewById(view1, id);
                            if (playerView != null) {
                                id = com.dorvetor.videoslideshow.videomaker.R.id.seekBarVideo;
                                SeekBar seekBarVideo = ViewBindings.findChildViewById(view1, id);
                                if (seekBarVideo != null) {
                                    id = com.dorvetor.videoslideshow.videomaker.R.id.tvCurrentDuration;
                                    TextView tvCurrentDuration = ViewBindings.findChildViewById(view1, id);
                                    if (tvCurrentDuration != null) {
                                        id = com.dorvetor.videoslideshow.videomaker.R.id.tvDuration;
                                        TextView tvDuration = ViewBindings.findChildViewById(view1, id);
                                        if (tvDuration != null) {
                                            id = com.dorvetor.videoslideshow.videomaker.R.id.tvTitleVideo;
                                            TextView tvTitleVideo = ViewBindings.findChildViewById(view1, id);
                                            if (tvTitleVideo != null) {
                                                // The root view is cast to ConstraintLayout, so the
                                                // layout's root must be one.
                                                PlayerBinding playerBinding = new PlayerBinding((ConstraintLayout) view1, btnPlayPause, btnRotate, durationContainer, header, ivBack, playerView, seekBarVideo, tvCurrentDuration, tvDuration, tvTitleVideo);
                                                return playerBinding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void setupToolbar() {
        // Rotate toggles between landscape and portrait; any other current orientation, such as
        // unspecified, switches to landscape.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PlayerBinding) viewBinding).btnRotate.setOnClickListener(v -> setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));

        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((PlayerBinding) viewBinding2).btnPlayPause.setOnClickListener(new MultiActionClickListener(this, 1));

        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((PlayerBinding) viewBinding3).ivBack.setOnClickListener(new ActivityClickListener(this, 1));

        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((PlayerBinding) viewBinding4).seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Only changes made by the user seek; progress set by progressUpdater arrives with
                // fromUser false and is ignored, so the updater never seeks the player.
                if (z) {
                    getExoPlayerVideo().seekTo(i);
                    String text = TimeFormatter.format((long) i);
                    VideoPlayerActivity.getBinding(VideoPlayerActivity.this).tvCurrentDuration.setText(text);
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
                // Playback is paused for the drag, so the progress chain stops and does not move
                // the thumb under the finger.
                wasPlayingBeforeSeek = isPlaying();
                getExoPlayerVideo().player.setPlayWhenReady(false);
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                // setPlaying also restarts the progress chain.
                setPlaying(wasPlayingBeforeSeek);
            }
        });

        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        ((PlayerBinding) viewBinding5).rootView.setOnClickListener(new ViewClickRouter(this, 1));
    }

    @Override
    public final void setupUi() {
        // Nothing is set up when the intent has no extra_video_preview; Companion.start always
        // supplies it.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("extra_video_preview");
        if (parcelableExtra != null) {
            this.videoPlay = (Video) parcelableExtra;
            showAdsFull = getIntent().getBooleanExtra("extra_show_ads_full", false);

            ViewBinding b = this.binding;
            Intrinsics.checkNotNull(b);

            TextView titleItem = ((PlayerBinding) b).tvTitleVideo;

            Video video = this.videoPlay;
            if (video == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoPlay");
                throw null;
            }
            titleItem.setText(video.getTitle());

            ViewBinding b2 = this.binding;
            Intrinsics.checkNotNull(b2);

            ((PlayerBinding) b2).tvTitleVideo.setSelected(true);

            Log.e("hnv4454544", "setDataSource: ");
            video = this.videoPlay;
            if (video == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoPlay");
                throw null;
            }
            String path = video.getPath();
            if (path != null) {
                ExoPlayerVideo controller = getExoPlayerVideo();
                // The wrapper's own listener is detached while the source is replaced and attached
                // again once the source has been built.
                controller.player.removeListener(controller.listener);

                File file = new File(path);
                // A path whose file does not exist prepares no source, but the player is still
                // attached to the view and told to play below.
                if (file.exists()) {
                    Uri uri = Uri.fromFile(file);
                    Intrinsics.checkNotNullExpressionValue(uri, "uri");
                    ProgressiveMediaSource mediaSource = null;
                    try {
                        // Builds a progressive source for a local file with default extractors,
                        // DRM provider and error policy; the loader checks whether to continue
                        // every 1,048,576 bytes, that is 1 MiB.
                        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(controller.context);
                        MediaItem mediaItem = MediaItem.fromUri(uri);
                        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        ProgressiveMediaSource.Factory extractorFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
                        DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
                        DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                        Objects.requireNonNull(mediaItem.localConfiguration);
                        Object tag = mediaItem.localConfiguration.tag;
                        mediaSource = extractorFactory.setDrmSessionManagerProvider(drmProvider).setLoadErrorHandlingPolicy(errorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
                    } catch (Exception e) {
                        // The player keeps no source when it cannot be built.
                    }
                    if (mediaSource != null) {
                        controller.player.prepare(mediaSource);
                        // Repeat mode 0 is REPEAT_MODE_OFF, so the player reaches STATE_ENDED and
                        // onPlayerStateChanged rewinds it.
                        controller.player.setRepeatMode(0);
                    }
                    controller.player.addListener(controller.listener);
                }
                // The player is fetched again here because this part runs whether or not the file
                // existed.
                ExoPlayer player = getExoPlayerVideo().player;

                ViewBinding b3 = this.binding;
                Intrinsics.checkNotNull(b3);

                PlayerView playerView = ((PlayerBinding) b3).playerView;
                playerView.setPlayer(player);
                // This activity listens too, for the ended and ready states; onDestroy removes it.
                player.addListener(this);
                // Starts playback and the progress chain; the chain is run and posted again below,
                // after the seek bar range is set.
                this.setPlaying(true);

                PlayerBinding playerBinding = (PlayerBinding) this.binding;
                if (playerBinding != null) {
                    ProgressBar seekBarVideo = playerBinding.seekBarVideo;
                    video = this.videoPlay;
                    if (video == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoPlay");
                        throw null;
                    }
                    // The seek bar range is the video's duration, in the same milliseconds as the
                    // player position written by progressUpdater.
                    seekBarVideo.setMax((int) video.getDuration());

                    TextView tvDuration = playerBinding.tvDuration;
                    video = this.videoPlay;
                    if (video == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoPlay");
                        throw null;
                    }
                    long duration = video.getDuration();
                    String text = TimeFormatter.format(duration);
                    tvDuration.setText(text);

                    Runnable progressUpdater = this.progressUpdater;
                    progressUpdater.run();

                    playerBinding.seekBarVideo.postDelayed(progressUpdater, this.progressIntervalMs);
                }

                // Playback begins with the header and duration bar hidden.
                this.setControlsVisible(false);
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        // The interstitial shows only when the opener asked for it; the activity finishes in
        // either case.
        if (showAdsFull) {
            NoVideoInterstitialAdManager.Holder.INSTANCE.showAd(this, null);
        }
        finish();
    }

    public final void scheduleHideControls() {
        // Cancels the previous pending hide so repeated calls restart the delay: calls at 0 ms and
        // 1500 ms hide the controls at 3500 ms.
        Handler handler = this.handler;
        if (handler != null) {
            Runnable runnable = this.hideControlsRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
        }

        // A new Handler on the calling thread's looper each time; the reference is kept for the
        // next cancel.
        handler = new Handler();
        Runnable hideRunnable = () -> setControlsVisible(false);

        this.handler = handler;
        this.hideControlsRunnable = hideRunnable;

        handler.postDelayed(hideRunnable, controlsHideDelay);
    }

    public final boolean isPlaying() {
        return getExoPlayerVideo().player.isPlaying();
    }

    public final void setPlaying(boolean z) {
        // setPlayWhenReady only requests playback; isPlaying, which progressUpdater checks,
        // becomes true once the player is ready.
        getExoPlayerVideo().player.setPlayWhenReady(z);
        PlayerBinding playerBinding = (PlayerBinding) this.binding;
        if (playerBinding != null) {
            if (z) {
                playerBinding.btnPlayPause.setImageResource(com.dorvetor.videoslideshow.videomaker.R.drawable.ic_pause_item_music);
            } else {
                playerBinding.btnPlayPause.setImageResource(com.dorvetor.videoslideshow.videomaker.R.drawable.ic_play_item_music);
            }

            // The update is both posted and run at once; when paused, the run does nothing because
            // the player is not playing.
            playerBinding.seekBarVideo.postDelayed(this.progressUpdater, this.progressIntervalMs);
        }

        this.progressUpdater.run();
    }

    public final void setControlsVisible(boolean z) {
        PlayerBinding playerBinding = (PlayerBinding) this.binding;
        if (playerBinding != null) {
            ConstraintLayout header = playerBinding.header;
            Intrinsics.checkNotNullExpressionValue(header, "header");
            // 0 is View.VISIBLE and 8 is View.GONE, so hidden controls take no layout space.
            int i = z ? 0 : 8;
            header.setVisibility(i);

            ConstraintLayout durationContainer = playerBinding.durationContainer;
            Intrinsics.checkNotNullExpressionValue(durationContainer, "durationContainer");
            i = z ? 0 : 8;
            durationContainer.setVisibility(i);
        }
    }

    @Override
    public final void onDestroy() {
        Log.e("hnv4454544", "onDestroy: ");
        PlayerBinding playerBinding = (PlayerBinding) this.binding;
        // Clears the seek bar and drops any pending progress update so nothing touches the views
        // after destroy.
        if (playerBinding != null) {
            ProgressBar seekBarVideo = playerBinding.seekBarVideo;
            if (seekBarVideo != null) {
                seekBarVideo.setProgress(0);
                seekBarVideo.setMax(0);

                Runnable progressUpdater = this.progressUpdater;
                seekBarVideo.removeCallbacks(progressUpdater);
            }
        }

        // Detaches this activity from the player so state callbacks stop reaching it.
        getExoPlayerVideo().player.removeListener(this);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pauses playback every time onPause runs.
        this.setPlaying(false);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        StringBuilder sb = new StringBuilder("onPlayerStateChanged: ");
        sb.append(playbackState);
        Log.e("hnv2222", sb.toString());
        // At the end the player is rewound to 0 and paused, the seek bar and elapsed time are
        // reset, and the controls are shown so playback can start again.
        if (playbackState == Player.STATE_ENDED) {
            PlayerBinding playerBinding = (PlayerBinding) this.binding;
            if (playerBinding != null) {
                getExoPlayerVideo().seekTo(0L);
                setPlaying(false);
                ProgressBar seekBarVideo = playerBinding.seekBarVideo;
                seekBarVideo.setProgress(0);

                TextView tvCurrentDuration = playerBinding.tvCurrentDuration;
                String text = TimeFormatter.format(0L);
                tvCurrentDuration.setText(text);
                setControlsVisible(true);
            }
        } else if (playbackState == Player.STATE_READY && playWhenReady) {
            // When the player becomes ready to play, pending progress posts are removed before the
            // updater runs, leaving one chain instead of several.
            PlayerBinding playerBinding = (PlayerBinding) this.binding;
            if (playerBinding != null) {
                playerBinding.seekBarVideo.removeCallbacks(this.progressUpdater);
                this.progressUpdater.run();
            }
        }
    }

    public final void A(PlaybackException error) {
    }

    public final void B(CueGroup cueGroup) {
    }

    public final void C() {
    }

    public final void I(Metadata metadata) {
    }

    public final void N(int i) {
    }

    public final void O(PlaybackException error) {
    }

    public final void Q(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    public final void R(int i) {
    }

    public final void U(DeviceInfo deviceInfo) {
    }

    public final void V(MediaItem mediaItem, int i) {
    }

    public final void W(int i) {
    }

    public final void X(boolean z) {
    }

    public final void Y(Tracks tracks) {
    }

    public final void Z(Player.Commands value) {
    }

    public final ExoPlayerVideo getExoPlayerVideo() {
        // Throws UninitializedPropertyAccessException when Hilt has not yet injected the wrapper.
        ExoPlayerVideo exoPlayerVideo = this.exoPlayerVideo;
        if (exoPlayerVideo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayerVideo");
            throw null;
        }
        return exoPlayerVideo;
    }

    public final void b0(float f) {
    }

    public final void c(VideoSize videoSize) {
    }

    public final void g0(MediaMetadata mediaMetadata) {
    }

    public final void h0(int i) {
    }

    public final void i0(boolean z, int i) {
    }

    public final void k0(Player.Events value) {
    }

    public final void p() {
    }

    public final void p0(boolean z) {
    }

    public final void r0(int i, int i2) {
    }

    public final void t() {
    }

    public final void u0(PlaybackParameters playbackParameters) {
    }

    public final void v() {
    }

    public final void w(boolean z) {
    }

    public final void w0(int i, boolean z) {
    }

    public final void x0(boolean z) {
    }

    public final void y(List list) {
    }

    public static final class Companion {
        /**
         * Opens the player for video, with both arguments checked for null; z becomes
         * extra_show_ads_full, which setupUi reads back.
         */
        public static void start(Context context, Video video, boolean z) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(video, "video");

            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("extra_video_preview", video);
            intent.putExtra("extra_show_ads_full", z);
            context.startActivity(intent);
        }
    }
}
