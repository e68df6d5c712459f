/*
 * Tests what ExportVideoEditorActivity offers once a job ends, and what Back does while one runs.
 * Play picks the video or the audio player by the type_video_handle extra, and Make another
 * reopens the picker in a fresh task. setUp makes a 4 s clip and writes it into the app-wide
 * ExportConfig with a 1000–3000 ms range, so every export is a 2 s cut. intent(type) builds the
 * start intent the way the previous screen would.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import app.component.SingletonComponentImpl;
import app.media.StoragePaths;
import app.project.ExportConfig;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.Audio;
import com.dorvetor.videoslideshow.videomaker.model.Video;
import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoEditViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * The export screen's result actions. The job is described in the shared ExportConfig as
 * the trim screen's Save leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportVideoEditorActivityTest {
    /**
     * The app's generated component gives access to the singleton ExportConfig the export screen
     * reads.
     */
    private final MyApp app = ApplicationProvider.getApplicationContext();
    private MediaFixtures media;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        media = new MediaFixtures();
        File clip = media.video("Camera", "clip", 4, true);
        // get() returns the ExportConfig instance the app graph holds. Because it is shared,
        // clear() drops state left by an earlier test before this test's job is written.
        ExportConfig config = ((SingletonComponentImpl) app.generatedComponent()).videoProjectRepository.get();
        config.clear();
        config.setVideo(new Video("clip", clip.getPath(), 4000L, 0L, 24));
        // Times in ms inside the 4000 ms clip: 3000 − 1000 gives a 2000 ms cut.
        config.startTime = 1000;
        config.endTime = 3000;
    }

    @After
    public void tearDown() {
        media.delete();
    }

    private static Intent intent(int type) {
        return new Intent(ApplicationProvider.getApplicationContext(), ExportVideoEditorActivity.class)
                .putExtra("type_video_handle", type);
    }

    @Test
    public void afterATrimPlayOpensTheVideoAndMakeAnotherThePicker() throws Exception {
        // Type 1 is the trim job; after the export its output file is handed back for the checks
        // below.
        ExportVideoEditorActivity export = MediaFixtures.export(intent(1));
        File out = MediaFixtures.exported(export);
        // Two seconds of looper time let the result views update before they are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        export.findViewById(R.id.ivPlay).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        Video video = play.getParcelableExtra("extra_video_preview");
        assertEquals(out.getPath(), video.getPath());
        // The player is asked to show its full-screen ad, as this true extra shows.
        assertTrue(play.getBooleanExtra("extra_show_ads_full", false));

        export.findViewById(R.id.btnMakeAnother).performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(PickVideoActivityNew.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("type_video_handle", -1));
        // Exact equality means no other flag is set. The picker starts a new task and clears the
        // old one, so Back from the picker cannot return here.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, again.getFlags());
    }

    @Test
    public void afterAnExtractPlayOpensTheAudioPlayer() throws Exception {
        // Type 2 is the audio extract; its result opens AudioPlayerActivity with the file under
        // extra_audio.
        ExportVideoEditorActivity export = MediaFixtures.export(intent(2));
        File out = MediaFixtures.exported(export);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        export.findViewById(R.id.ivPlay).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), play.getComponent().getClassName());
        Audio audio = play.getParcelableExtra("extra_audio");
        assertEquals(out.getPath(), audio.getPath());
    }

    @Test
    public void backWhileExportingAsksThenCancelsAndLeavesNoFile() throws Exception {
        // Built without waiting for an output file, so Back arrives while the job is still
        // running.
        ExportVideoEditorActivity export = Robolectric.buildActivity(ExportVideoEditorActivity.class, intent(1)).setup().get();
        export.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        dialog.findViewById(R.id.btnOk).performClick();
        assertTrue(export.isFinishing());
        // The screen reports RESULT_OK even when the job was cancelled.
        assertEquals(Activity.RESULT_OK, shadowOf(export).getResultCode());
        // The cut's file is deleted, also once ffmpeg would have finished it.
        File out = new File(new ViewModelProvider(export).get(ExportVideoEditViewModel.class).videoPath);
        assertEquals(new File(StoragePaths.trimVideoDir), out.getParentFile());
        // A real sleep, because the job runs off the main thread and needs wall time to reach the
        // point where it would have written the file. The idle then runs anything it posted.
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(out.exists());
        // isShown stays false: the result button never appears after a cancel.
        assertFalse(export.findViewById(R.id.btnMakeAnother).isShown());
    }
}
