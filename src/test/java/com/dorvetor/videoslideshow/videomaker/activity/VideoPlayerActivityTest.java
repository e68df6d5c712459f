/*
 * Tests VideoPlayerActivity on a 3 s clip, opened with the preview video and the
 * extra_show_ads_full flag. setUp creates the clip, starts the activity, keeps its binding and its
 * ExoPlayer, and waits until playback is running, so each test begins mid-play. The tests cover
 * the play/pause icon, seeking with the bar, rotation, the auto-hiding controls and the rewind at
 * the end. Each test's clip is deleted afterwards.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.test.core.app.ApplicationProvider;

import app.binding.PlayerBinding;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.Video;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/** The video player, as the export screen's Play and My Studio open it, on a 3 s video. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private MediaFixtures media;
    private VideoPlayerActivity activity;
    private PlayerBinding binding;
    private ExoPlayer player;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        media = new MediaFixtures();
        File clip = media.video("Camera", "clip", 3, true);
        Intent intent = new Intent(app, VideoPlayerActivity.class)
                .putExtra("extra_video_preview", new Video("clip", clip.getPath(), 3000L, 0L, 24))
                .putExtra("extra_show_ads_full", true);
        activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The activity exposes a general binding, which is cast here to PlayerBinding to reach the
        // player's views.
        binding = (PlayerBinding) activity.binding;
        player = activity.getExoPlayerVideo().player;
        MediaFixtures.waitFor(player::isPlaying, 1);
    }

    @After
    public void tearDown() {
        media.delete();
    }

    /**
     * Returns the resource id the play/pause drawable was created from, so the current icon can be
     * compared with drawable ids.
     */
    private int icon() {
        return shadowOf(binding.btnPlayPause.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsPausesSeeksAndRotates() {
        assertEquals("clip", binding.tvTitleVideo.getText().toString());
        // The bar's max is the 3000 ms length, and while playing the button shows the pause icon.
        assertEquals(3000, binding.seekBarVideo.getMax());
        assertEquals(R.drawable.ic_pause_item_music, icon());

        // A tap pauses. Idling runs the posted UI update, after which playWhenReady is false and
        // the icon becomes play.
        binding.btnPlayPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.getPlayWhenReady());
        assertEquals(R.drawable.ic_play_item_music, icon());

        // Dragging the bar to 1.5 s seeks there; letting go keeps the state from before (paused).
        SeekBar.OnSeekBarChangeListener bar = shadowOf(binding.seekBarVideo).getOnSeekBarChangeListener();
        // Calls the listener in the order a real drag produces: touch start, a user change to 1500
        // ms, touch end.
        bar.onStartTrackingTouch(binding.seekBarVideo);
        bar.onProgressChanged(binding.seekBarVideo, 1500, true);
        bar.onStopTrackingTouch(binding.seekBarVideo);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1500, player.getCurrentPosition());
        // 1500 ms is shown as "00:01": the label shows whole seconds, with the half second
        // dropped.
        assertEquals("00:01", binding.tvCurrentDuration.getText().toString());
        assertFalse(player.getPlayWhenReady());

        // Rotate toggles between landscape and portrait, so a second tap restores portrait.
        binding.btnRotate.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        binding.btnRotate.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void theControlsShowOnATapAndHideAfterTwoSecondsOfPlay() {
        // While the video plays, the header starts hidden. A tap on the root shows the header and
        // the duration bar.
        assertEquals(View.GONE, binding.header.getVisibility());
        binding.getRoot().performClick();
        assertEquals(View.VISIBLE, binding.header.getVisibility());
        assertEquals(View.VISIBLE, binding.durationContainer.getVisibility());
        // After 2100 ms of looper time, a little more than the two-second hide delay, both
        // controls are hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(View.GONE, binding.header.getVisibility());
        assertEquals(View.GONE, binding.durationContainer.getVisibility());
    }

    @Test
    public void atTheEndItRewindsAndShowsTheControls() throws Exception {
        // The 3 s clip runs to its end. The header reappearing marks the end, and by then the
        // player must be paused and rewound to 0, with the bar back at 0.
        MediaFixtures.waitFor(() -> binding.header.getVisibility() == View.VISIBLE, 200);
        assertFalse(player.getPlayWhenReady());
        assertEquals(0, player.getCurrentPosition());
        assertEquals(0, binding.seekBarVideo.getProgress());
    }
}
