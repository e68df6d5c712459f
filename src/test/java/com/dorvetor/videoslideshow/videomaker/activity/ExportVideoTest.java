/*
 * Exports a three-photo slideshow end to end under Robolectric. setUp fills the app's shared
 * SlideList with generated images, opens EditVideoActivity and waits until it is paused at an 8000
 * ms total. Tests then press Save, pick a quality and start ExportVideoActivity from the intent
 * the editor recorded. A shadow H.264 encoder lets the exporter configure a codec, and it can
 * block on encoderReleased to hold an export mid-run. ProbingRetriever measures .aac durations for
 * real, while freeSpaceMb and downloadInTheExternalStorage shape the storage the export writes to.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dorvetor.videoslideshow.videomaker.activity.TestMedia.click;
import static com.dorvetor.videoslideshow.videomaker.activity.TestMedia.idle;
import static com.dorvetor.videoslideshow.videomaker.activity.TestMedia.sleep;
import static com.dorvetor.videoslideshow.videomaker.activity.TestMedia.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import app.binding.LargeEditorBinding;
import app.component.SingletonComponentImpl;
import app.dialog.ChooseQualityDialog;
import app.dialog.ConfirmDialog;
import app.enums.AspectRatio;
import app.enums.ExportResolution;
import app.media.MediaFileUtils;
import app.media.StoragePaths;
import app.project.ExportConfig2;
import app.project.SlideList;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.SlideData;
import com.dorvetor.videoslideshow.videomaker.model.Video;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.ExportVideoViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Exporting a three-photo slideshow from the editor: Save and its quality, the export
 * screen (encoder, progress, the saved file), its result (share, play, make another) and Back.
 * Robolectric's encoder and GL draw nothing, so the saved video is empty here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExportVideoTest.ProbingRetriever.class)
public class ExportVideoTest {
    // 3 slides of 2 s with a 1 s transition between each two.
    private static final int TOTAL = 8000;
    /**
     * Block count for one 1048576-byte megabyte at ShadowStatFs's block size, so freeSpaceMb can
     * state space in MB.
     */
    private static final int BLOCKS_PER_MB = 1048576 / ShadowStatFs.BLOCK_SIZE;

    private final MyApp app = ApplicationProvider.getApplicationContext();
    private EditVideoActivity editor;
    private EditVideoViewModel model;
    /** Set by a test to hold the encoder in configure, as a slow device encoder would. */
    private CountDownLatch encoderReleased;
    /**
     * JUnit builds a new test instance per test, so every test gets a fresh latch. It is counted
     * down once, when the shadow encoder is configured.
     */
    private final CountDownLatch encoderConfigured = new CountDownLatch(1);

    @Before
    public void openTheEditorWithThreePhotos() throws IOException {
        shadowOf(app).grantPermissions(TestMedia.MEDIA);
        // The device's H.264 encoder (Robolectric has none); it produces no output.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1024, 1024,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(java.nio.ByteBuffer in, java.nio.ByteBuffer out) {
                    }

                    @Override
                    public void onConfigured(MediaFormat format, Surface surface, android.media.MediaCrypto crypto, int flags) {
                        // Counted down before any wait, so the test learns the encoder was reached
                        // even while it is held.
                        encoderConfigured.countDown();
                        if (encoderReleased != null) {
                            try {
                                // The wait is capped at 60 s, so a test that never releases the
                                // latch still ends. An interrupt fails the test as an
                                // AssertionError.
                                encoderReleased.await(60, TimeUnit.SECONDS);
                            } catch (InterruptedException e) {
                                throw new AssertionError(e);
                            }
                        }
                    }
                }));
        // 1000 MB free by default, so Save's space check passes unless a test lowers it.
        freeSpaceMb(1000);
        // The default song's length (Robolectric reads no media files).
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(new File(app.getFilesDir(), "Audio/Default.mp3").getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        downloadInTheExternalStorage();
        // A fresh device: no output folders yet.
        MediaFileUtils.deleteRecursively(new File(StoragePaths.baseDir));
        // The photo picker leaves the chosen photos in the app's SlideList, then opens the editor.
        SlideList show = ((SingletonComponentImpl) app.generatedComponent()).slideListProvider.get();
        // The SlideList is app-wide, so it is emptied and its index reset before this test's
        // slides are added.
        show.slides.clear();
        show.setCurrentIndex(0);
        int[] colours = {0xff0000, 0x00ff00, 0x0000ff};
        for (int i = 0; i < colours.length; i++) {
            // Each photo is 40x30 with its own colour and is saved under Pictures/Export.
            show.slides.add(new SlideData(TestMedia.image("Pictures/Export", "p" + i + ".jpg", 40, 30, colours[i]).getPath()));
        }
        editor = Robolectric.buildActivity(EditVideoActivity.class, new Intent(app, EditVideoActivity.class)).setup().get();
        model = editor.getViewModel();
        // waitFor polls until a slide is current, the player is paused and getMaxSlideCount
        // reports 0.
        waitFor(() -> model.getCurrentSlideData() != null && model.isPaused() && model.getMaxSlideCount().getValue() == 0);
        // Thirty rounds of 10 ms looper time and 10 ms real sleep let work from other threads post
        // back and run.
        for (int i = 0; i < 30; i++) {
            idle(10);
            sleep(10);
        }
        // Playback may have started during the settling rounds; pausing it lets every test begin
        // from a stopped player.
        if (model.isPlaying().getValue()) {
            model.pausePlayback();
        }
        // Three slides of 2000 ms plus two 1000 ms transitions: 6000 + 2000 = 8000 ms.
        assertEquals(TOTAL, model.getTotalDuration());
    }

    // ---- Save ----

    @Test
    public void saveAsksTheQualityAndStartsTheExportWithTheEditorsSettings() {
        click(editor.findViewById(R.id.btnSave));
        Dialog quality = ShadowDialog.getLatestDialog();
        assertTrue(quality instanceof ChooseQualityDialog);
        // Opening the quality dialog stops playback.
        assertFalse(model.isPlaying().getValue());
        click(quality.findViewById(R.id.tv1080));
        assertFalse(quality.isShowing());

        ExportConfig2 export = model.getDataSave();
        // The chosen quality is stored in the app config as its ExportResolution ordinal.
        assertEquals(ExportResolution.FULL_HD_1080P.ordinal(), model.getConfigApp().getScaleMode());
        assertEquals(AspectRatio.RATIO_1_1, export.aspectRatio);
        // With the default 1:1 ratio, both sides take the full 1080.
        assertEquals(1080, export.widthExport);
        assertEquals(1080, export.heightExport);
        // Stickers and the frame were placed in the preview: the export scales from its size.
        assertEquals(((LargeEditorBinding) editor.binding).previewView.getWidth(), export.layoutWidth);
        assertEquals(((LargeEditorBinding) editor.binding).previewView.getHeight(), export.layoutHeight);
        assertEquals(model.getPlayerManager().music, export.music);
        assertEquals(model.getPlayerManager().volume, export.volume, 0f);
        assertEquals(0.3f, export.filterOpacity, 0f);
        assertNull(export.animationJson);
        assertNull(export.frameData);
        // The export reads the slides from the same SlideList the editor shows.
        assertEquals(3, ((SingletonComponentImpl) app.generatedComponent()).slideListProvider.get().getSize());

        // The editor starts the export for a result, which is the queue this intent is read from.
        Intent toExport = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ExportVideoActivity.class.getName(), toExport.getComponent().getClassName());
    }

    @Test
    public void theQualitySetsTheLongestSideOfAnEvenSizedVideo() {
        model.getAspectRatio().setValue(AspectRatio.RATIO_16_9);
        // The choices are in ExportResolution order, so index i is also the expected enum ordinal
        // and stored scale mode.
        int[] choices = {R.id.tv480, R.id.tv720, R.id.tv1080, R.id.tv1440};
        // 16:9 scaled to the longest side, odd sides rounded up to even: 720x405 becomes 720x406.
        int[][] sizes = {{480, 270}, {720, 406}, {1080, 608}, {1440, 810}};
        for (int i = 0; i < choices.length; i++) {
            click(editor.findViewById(R.id.btnSave));
            click(ShadowDialog.getLatestDialog().findViewById(choices[i]));
            assertEquals(ExportResolution.values()[i], model.getScaleMode().getValue());
            assertEquals(i, model.getConfigApp().getScaleMode());
            // For example, at 1080 wide, 1080 × 9 / 16 = 607.5, which rounds up to the even 608;
            // 1440 gives 810 exactly.
            assertEquals(sizes[i][0], model.getDataSave().widthExport);
            assertEquals(sizes[i][1], model.getDataSave().heightExport);
            // Consuming the started intent each round means the next round finds only its own.
            assertNotNull(shadowOf(editor).getNextStartedActivityForResult());
        }
    }

    @Test
    public void withoutRoomForTheVideoSaveSaysSoAndDoesNotExport() {
        // 8 s at 10 Mbit/s is 10 MB, plus 10 MB spare: 20 MB are needed.
        freeSpaceMb(19);
        click(editor.findViewById(R.id.btnSave));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv720));
        // At 19 MB the 20 MB need is not met, so only a toast appears and no export starts.
        assertEquals(app.getString(R.string.memory_not_enough_to_save), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());

        // 21 MB clears the 20 MB need.
        freeSpaceMb(21);
        // The toast is reset so a leftover message from the first attempt cannot satisfy the null
        // check.
        ShadowToast.reset();
        click(editor.findViewById(R.id.btnSave));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv720));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    // ---- Export ----

    @Test
    public void theExportRunsToItsEndAndSavesTheVideoNamedByTheMinute() {
        // The file name carries the minute; taking the stamp before and after the export allows
        // for a minute boundary crossed during it.
        String before = minute();
        ExportVideoActivity screen = export();
        String after = minute();
        ExportVideoViewModel export = screen.getViewModel();

        // Progress is shown up to 95%; the rest is the move into the output folder.
        assertEquals(95, (int) export.getProgressState().getValue());
        assertEquals("95%", text(screen, R.id.tvProgress));
        // The thumbnail beside it follows the slide being encoded: the last one at the end.
        SlideList show = ((SingletonComponentImpl) app.generatedComponent()).slideListProvider.get();
        // getFileNameState holds the image path of the slide last encoded, index 2 of the three.
        assertEquals(show.slides.get(2).getImagePath(), export.getFileNameState().getValue());
        File video = new File(screen.getOutputPath());
        assertEquals(new File(StoragePaths.musicVideoDir), video.getParentFile());
        String name = video.getName();
        assertTrue(name, name.equals("video_" + before + ".mp4") || name.equals("video_" + after + ".mp4"));
        assertTrue(video.exists());
        // The .temp file was moved, not copied.
        String[] left = new File(StoragePaths.tempDir).list((dir, file) -> file.endsWith(".mp4"));
        // No .mp4 is left in tempDir after the move.
        assertEquals(0, left.length);
        // One finished export raises the app config's count to 1.
        assertEquals(1, export.getConfigApp().getExportCount());

        assertEquals(View.GONE, screen.findViewById(R.id.overlayThumb).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivPlay).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listButtonShare).getVisibility());
        assertEquals(video.getPath(), text(screen, R.id.tvGuide));
        assertEquals(app.getString(R.string.save_video_complete), ShadowToast.getTextOfLatestToast());
        // The start of the export is reported to analytics (the stand-in writes it to the log).
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("export_video_start") && log.msg.contains("slide: 3")));
    }

    @Test
    public void theMusicIsMadeAtTheEditorsSpeedAndVolumeBesideTheVideo() throws Exception {
        // The speed and volume set on the editor's player manager are what the audio pass must
        // apply.
        model.getPlayerManager().speed = 2f;
        model.getPlayerManager().volume = 0.5f;
        export();
        // The 5 s default song, sped up to 2x by atempo, then through the volume filter.
        MusicItem audio = ((SingletonComponentImpl) app.generatedComponent()).slideListProvider.get().audios.get(0);
        // The song is converted off the main thread; the slide list's audio path changes to an
        // .aac file once the conversion is done.
        waitFor(() -> audio.getPath().endsWith(".aac"));
        File made = new File(audio.getPath());
        assertEquals(new File(StoragePaths.tempDir), made.getParentFile());
        // The default song is about 5.07 s; at 2x that is about 2.54 s, within 0.1 s.
        assertEquals(5.07 / 2, MediaFixtures.duration(made), 0.1);
        assertEquals("aac", MediaFixtures.codecs(made));
        // The editor's own song is left as it was.
        assertEquals(new File(app.getFilesDir(), "Audio/Default.mp3").getPath(), model.getPlayerManager().music.getPath());
    }

    @Test
    public void backDuringTheExportAsksAndThenCancelsIt() throws InterruptedException {
        // Setting the latch before the screen is built makes onConfigured block, which holds the
        // export mid-run.
        encoderReleased = new CountDownLatch(1);
        ActivityController<ExportVideoActivity> controller = Robolectric.buildActivity(ExportVideoActivity.class, saveAt720()).setup();
        ExportVideoActivity screen = controller.get();
        // Confirms the encoder was reached before Back is pressed, so the cancel hits a running
        // export.
        assertTrue(encoderConfigured.await(20, TimeUnit.SECONDS));
        idle(1100);

        screen.getOnBackPressedDispatcher().onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ConfirmDialog);
        assertEquals(app.getString(R.string.mes_cancel_export_video), ((TextView) ask.findViewById(R.id.tvMessage)).getText().toString());
        // Asking alone does not finish the screen; only OK does.
        assertFalse(screen.isFinishing());
        click(ask.findViewById(R.id.btnOk));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ExportVideoViewModel export = screen.getViewModel();
        assertTrue(export.getExporter().isCancelled());

        // The encoder goes on: the export stops before its first frame and saves nothing.
        encoderReleased.countDown();
        // getEncoder becomes null once the exporter releases the codec after the latch opens.
        waitFor(() -> export.getExporter().getEncoder() == null);
        idle(100);
        assertNull(export.getFinalPath());
        String[] saved = new File(StoragePaths.musicVideoDir).list();
        // list() returns null if the folder was never created, which is possible because setUp
        // deleted the output folders.
        assertTrue(saved == null || saved.length == 0);
    }

    // ---- Result ----

    @Test
    public void shareSendsTheVideoToTheNamedAppOrOpensItsStorePageAndMoreOffersAChooser() {
        // Instagram is installed, Facebook is not.
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        // Registering an activity with a launcher filter makes this package look installed; the
        // other share target is left uninstalled.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(instagram);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(instagram, launcher);
        ExportVideoActivity screen = export();
        String name = new File(screen.getOutputPath()).getName();

        click(screen.findViewById(R.id.groupInstagram));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The targeted share names the installed package directly and is wrapped in a chooser.
        assertEquals("com.instagram.android", send.getPackage());
        assertEquals("video/*", send.getType());
        assertSharedThroughTheFileProvider(name, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read grant lets the receiving app open the content Uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        click(screen.findViewById(R.id.groupFacebook));
        // For the package that is not installed, the button opens its store page by package id
        // instead.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana"), store.getData());

        click(screen.findViewById(R.id.groupMore));
        Intent any = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, any.getAction());
        Intent sendAny = any.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sendAny.getAction());
        assertEquals("video/mp4", sendAny.getType());
        assertSharedThroughTheFileProvider(name, sendAny.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void playOpensTheVideoInThePlayerAndMakeAnotherOpensThePicker() {
        ExportVideoActivity screen = export();
        click(screen.findViewById(R.id.ivPlay));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        Video video = play.getParcelableExtra("extra_video_preview");
        assertEquals(screen.getOutputPath(), video.getPath());
        // The player's title is the file name without .mp4.
        assertEquals(new File(screen.getOutputPath()).getName().replace(".mp4", ""), video.getTitle());
        assertTrue(play.getBooleanExtra("extra_show_ads_full", false));

        click(screen.findViewById(R.id.btnMakeAnother));
        Intent another = shadowOf(screen).getNextStartedActivity();
        // Make another returns to the photo picker, the start of this photo-based flow.
        assertEquals(PickPhotoActivity.class.getName(), another.getComponent().getClassName());
    }

    // ---- Helpers ----

    /** A content Uri of the app's FileProvider for the saved video (apps can't be handed file Uris). */
    private void assertSharedThroughTheFileProvider(String name, Uri uri) {
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus ".provider".
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertEquals(name, uri.getLastPathSegment());
    }

    /** Robolectric's retriever reads no files: the export's AAC files are measured with ffprobe. */
    @Implements(MediaMetadataRetriever.class)
    public static class ProbingRetriever extends ShadowMediaMetadataRetriever {
        /**
         * Remembered from setDataSource so that extractMetadata knows which file to probe.
         */
        private String path;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            this.path = path;
            super.setDataSource(path);
        }

        @Implementation
        @Override
        protected String extractMetadata(int key) {
            // Only duration queries on .aac paths are probed. Every other query, including the
            // duration registered for Default.mp3, goes to the Robolectric lookup.
            if (key != MediaMetadataRetriever.METADATA_KEY_DURATION || path == null || !path.endsWith(".aac")) {
                return super.extractMetadata(key);
            }
            try {
                // Seconds from the probe are turned into whole milliseconds, e.g. 2.535 s becomes
                // "2535".
                return String.valueOf(Math.round(MediaFixtures.duration(new File(path)) * 1000));
            } catch (Exception e) {
                // A failed probe yields null rather than an exception.
                return null;
            }
        }
    }

    /** Save at 720p: the export screen's start intent, as the editor launches it. */
    private Intent saveAt720() {
        click(editor.findViewById(R.id.btnSave));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv720));
        // The editor records the export intent in its for-result queue; reading it here consumes
        // it.
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ExportVideoActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Saves at 720p and runs the export screen until it shows its result. */
    private ExportVideoActivity export() {
        ExportVideoActivity screen = Robolectric.buildActivity(ExportVideoActivity.class, saveAt720()).setup().get();
        // The output path together with a visible Make another button means the result is shown.
        waitFor(() -> screen.getOutputPath() != null && screen.findViewById(R.id.btnMakeAnother).getVisibility() == View.VISIBLE);
        idle(1100);
        // Forget the screens started so far (the export screen itself).
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return screen;
    }

    /**
     * As on a device, Download is in the external storage, where the FileProvider's external root
     * is. Robolectric keeps the two apart and gives each test another storage, while StoragePaths
     * keeps the first test's Download and FileProvider the roots it first saw.
     */
    private static void downloadInTheExternalStorage() throws IOException {
        // The parent of baseDir is the Download folder StoragePaths fixed at first use.
        Path download = Paths.get(StoragePaths.baseDir).getParent();
        // An old link is removed, or a real folder deleted with its contents, because
        // createSymbolicLink needs the path to be free.
        if (Files.isSymbolicLink(download)) {
            Files.delete(download);
        } else {
            MediaFileUtils.deleteRecursively(download.toFile());
        }
        // The link points at a Download folder inside this test's external storage, created if it
        // does not exist.
        Files.createSymbolicLink(download, Files.createDirectories(Environment.getExternalStorageDirectory().toPath().resolve("Download")));
        try {
            // FileProvider caches its path roots in the static sCache map; clearing it makes the
            // provider read its roots again against this test's storage.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void freeSpaceMb(int mb) {
        // Registers storageDir as 100000 MB in total, with mb MB both free and available.
        ShadowStatFs.registerStats(MediaFileUtils.storageDir, 100_000 * BLOCKS_PER_MB, mb * BLOCKS_PER_MB, mb * BLOCKS_PER_MB);
    }

    private static String minute() {
        // Minute-precision stamp in the export's file-name pattern; the US locale keeps the digits
        // ASCII.
        return new SimpleDateFormat("yyyyMMdd_HHmm", Locale.US).format(new Date());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
