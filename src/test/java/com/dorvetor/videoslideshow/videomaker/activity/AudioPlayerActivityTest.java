/*
 * Drives AudioPlayerActivity through Robolectric with an intent carrying a 3 s Audio, then checks
 * the title and duration it shows, the play/pause toggle and its icon, delete confirmation and the
 * home dialog's two answers. setUp builds the media fixture and the activity, waits for the
 * ExoPlayer to report playing, and advances the main looper so queued UI work runs; tearDown
 * removes the fixture files.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import binding.ActivityAudioPlayerBinding;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.Audio;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The audio player on a 3 s MP3, as My Studio opens it (AudioPlayerActivity.start). */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private MediaFixtures media;
    private File song;
    private AudioPlayerActivity activity;
    private ActivityAudioPlayerBinding binding;
    private ExoPlayer player;

    @Before
    public void setUp() throws Exception {
        // The media read permissions are granted before the activity is built, so it starts with
        // them already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        media = new MediaFixtures();
        song = media.song("Audio_1", 3);
        Intent intent = new Intent(app, AudioPlayerActivity.class)
                .putExtra("extra_audio", new Audio("Audio_1", song.getPath(), 3000L, "1", false, 0L))
                .putExtra("type_audio", 0);
        // setup() runs the activity through create, start and resume, so its binding and player
        // exist afterwards.
        activity = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup().get();
        binding = activity.getBinding();
        player = activity.getAudioPlayer().player;
        MediaFixtures.waitFor(player::isPlaying, 1);
        // Advancing the main looper by 2 s lets the playback state and icon updates posted after
        // playback begins run before any test checks them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @After
    public void tearDown() {
        media.delete();
    }

    /**
     * Robolectric's shadow records the resource id a drawable came from, so the shown icon can be
     * compared with R.drawable ids.
     */
    private int icon() {
        return shadowOf(binding.btnPlayPause.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsAndPauses() {
        assertEquals("Audio_1", binding.tvTitle.getText().toString());
        assertEquals("00:03", binding.tvDuration.getText().toString());
        assertEquals(R.drawable.ic_pause_item_music, icon());
        binding.btnPlayPause.performClick();
        assertFalse(player.getPlayWhenReady());
        assertEquals(R.drawable.ic_play_item_music, icon());
        binding.btnPlayPause.performClick();
        assertTrue(player.getPlayWhenReady());
        assertEquals(R.drawable.ic_pause_item_music, icon());
    }

    @Test
    public void deleteRemovesTheFileAndCloses() {
        binding.btnDelete.performClick();
        // The looper is advanced again so the confirmation dialog is showing before its OK button
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertFalse(song.exists());
        assertFalse(player.getPlayWhenReady());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeAsksThenGoesHomeOrCloses() {
        binding.btnHome.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Robolectric records started activities instead of launching them, so the positive answer
        // is checked through the next started intent.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(dialog.isShowing());

        // The second click opens a new dialog, so the latest dialog is fetched again rather than
        // reusing the dismissed one.
        binding.btnHome.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
    }
}
