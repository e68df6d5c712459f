/*
 * Tests the trim screen in cut mode (type 1) and extract mode (type 2) on a 4 s clip that
 * MediaFixtures creates before each test and deletes after it. openWithRange starts
 * TrimVideoActivity with the video and type extras, as the picker does. It lets 2 s of looper time
 * pass and then calls the range bar's time-range callback directly instead of dragging the
 * handles. Save starts the export screen. Each test runs that export through MediaFixtures and
 * checks the output file's folder, extension, length and codecs.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.media.StoragePaths;

import binding.ActivityTrimVideoBinding;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/** The trim screen (Cut and Extract audio) and the export it hands over to, on a 4 s video. */
@RunWith(RobolectricTestRunner.class)
public class TrimVideoActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private MediaFixtures media;
    private Video video;

    @Before
    public void setUp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        media = new MediaFixtures();
        // The Video model handed to the screen points at this generated clip's path.
        File clip = media.video("Camera", "clip", 4, true);
        video = new Video("clip", clip.getPath(), 4000L, 0L, 24);
    }

    @After
    public void tearDown() {
        // Deleting the fixture files after each test keeps one test's media out of the next.
        media.delete();
    }

    /** Opens the screen as the picker does (launchTrim / launchExtract) and moves the range bar's handles. */
    private TrimVideoActivity openWithRange(int type, long start, long end) {
        Intent intent = new Intent(app, TrimVideoActivity.class).putExtra("extra_video_preview", video)
                .putExtra("type_video_handle", type);
        TrimVideoActivity activity = Robolectric.buildActivity(TrimVideoActivity.class, intent).setup().get();
        // Lets the work posted during setup run and the click debounce window pass before the
        // range is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getChangeTimeRange returns a function value, and invoke(start, end) in milliseconds
        // applies the range as if both handles had been moved.
        activity.getBinding().durationThumbSeekBar.binding.stickerSeekBar.getChangeTimeRange().invoke(start, end);
        return activity;
    }

    @Test
    public void savingATrimOfOneToTwoSecondsGivesAOneSecondVideo() throws Exception {
        // A range of 1000 to 2000 ms is one second: the position bar's max becomes 2000 - 1000 =
        // 1000, and the total label reads "00:01".
        TrimVideoActivity activity = openWithRange(1, 1000L, 2000L);
        ActivityTrimVideoBinding binding = activity.getBinding();
        // The position bar now spans the chosen second.
        assertEquals(1000, binding.seekBarCurrentTime.getMax());
        assertEquals("00:01", binding.tvTotalTimeSeekbar.getText().toString());

        binding.tvSave.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The export screen receives the same type, 1, so it cuts a video instead of extracting
        // sound.
        assertEquals(1, next.getIntExtra("type_video_handle", -1));
        File out = MediaFixtures.exported(MediaFixtures.export(next));
        // The cut is written to the trim folder as an .mp4 lasting 1.0 s, with an AAC audio track
        // and an H.264 video track.
        assertEquals(new File(StoragePaths.trimVideoDir), out.getParentFile());
        assertTrue(out.getName().endsWith(".mp4"));
        MediaFixtures.assertSeconds(1.0, out);
        assertEquals("aac,h264", MediaFixtures.codecs(out));
    }

    @Test
    public void extractModeSavesTheRangesSoundAsAnMp3() throws Exception {
        // 1000 to 3000 ms gives a 2 s range. In type 2 the title shows the extract-to-MP3 string.
        TrimVideoActivity activity = openWithRange(2, 1000L, 3000L);
        assertEquals(activity.getString(R.string.tv_extract_mp3), activity.getBinding().tvNameScreen.getText().toString());

        activity.getBinding().tvSave.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("type_video_handle", -1));
        ExportVideoEditorActivity export = MediaFixtures.export(next);
        File out = MediaFixtures.exported(export);
        // The extracted sound goes to the music folder as an .mp3 of 2.0 s whose only codec is
        // mp3.
        assertEquals(new File(StoragePaths.musicVideoDir), out.getParentFile());
        assertTrue(out.getName().endsWith(".mp3"));
        assertEquals("mp3", MediaFixtures.codecs(out));
        MediaFixtures.assertSeconds(2.0, out);
    }
}
