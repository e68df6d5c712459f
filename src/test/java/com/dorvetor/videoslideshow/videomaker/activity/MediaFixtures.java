package com.dorvetor.videoslideshow.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorvetor.videoslideshow.videomaker.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test media for the music and video tools: songs and videos made with ffmpeg into a temp folder,
 * a MediaStore provider listing them, the metadata Robolectric's retriever hands back, ffprobe.
 */
final class MediaFixtures {
    final File dir;
    private static final List<Map<String, Object>> AUDIO = new ArrayList<>();
    private static final List<Map<String, Object>> VIDEO = new ArrayList<>();

    MediaFixtures() throws Exception {
        dir = Files.createTempDirectory("media").toFile();
        AUDIO.clear();
        VIDEO.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    void delete() {
        File[] files = dir.listFiles();
        for (File sub : files == null ? new File[0] : files) {
            File[] inner = sub.listFiles();
            for (File f : inner == null ? new File[0] : inner) {
                f.delete();
            }
            sub.delete();
        }
        dir.delete();
    }

    /** A sine song of the given length (MP3), listed in MediaStore's audio table. */
    File song(String name, int seconds) throws Exception {
        File file = new File(dir, name + ".mp3");
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-c:a", "libmp3lame", file.getPath());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_display_name", file.getName());
        row.put("artist", "test");
        row.put("_data", file.getPath());
        row.put("_id", (long) AUDIO.size() + 1);
        row.put("duration", seconds * 1000L);
        AUDIO.add(row);
        // The preview player (MediaPlayer) gets the song's length from Robolectric's player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file;
    }

    /**
     * A small test-pattern MP4 of the given length in folder sub/, with a sine track when
     * withAudio; listed in MediaStore's video table, its metadata given to the retriever.
     */
    File video(String sub, String name, double seconds, boolean withAudio) throws Exception {
        File folder = new File(dir, sub);
        folder.mkdirs();
        File file = new File(folder, name + ".mp4");
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "testsrc=size=160x120:rate=10:duration=" + seconds));
        if (withAudio) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "aac"));
        }
        cmd.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-shortest", file.getPath()));
        run(cmd.toArray(new String[0]));
        long ms = Math.round(seconds * 1000);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("_data", file.getPath());
        row.put("_id", (long) VIDEO.size() + 1);
        row.put("bucket_id", String.valueOf(sub.hashCode()));
        row.put("duration", ms);
        row.put("title", name);
        row.put("_size", file.length());
        row.put("mime_type", "video/mp4");
        row.put("date_modified", file.lastModified() / 1000);
        VIDEO.add(row);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        if (withAudio) {
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
        return file;
    }

    /** A small plain-coloured photo (JPEG). */
    File photo(String name, String colour) throws Exception {
        File file = new File(dir, name + ".jpg");
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=" + colour + ":s=64x64", "-frames:v", "1", file.getPath());
        return file;
    }

    /** Seconds of the file as ffprobe reads them. */
    static double duration(File file) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath()).trim());
    }

    /** The codec names of the file's streams in name order, e.g. "mp3" or "aac,h264". */
    static String codecs(File file) throws Exception {
        String[] names = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of", "csv=p=0", file.getPath()).trim().split("\n");
        Arrays.sort(names);
        return String.join(",", names);
    }

    /** Width x height of the file's video stream, e.g. "160x120". */
    static String size(File file) throws Exception {
        return run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=p=0:s=x", file.getPath()).trim();
    }

    static void assertSeconds(double expected, File file) throws Exception {
        assertEquals(expected, duration(file), 0.15);
    }

    /**
     * Runs the main looper (its clock stepping by clockStepMs, for timers) while background work
     * (ffmpeg, IO coroutines) goes on, until done or 60 s have passed. Real time runs at a fifth of
     * the main clock's pace at least, so names stamped with the wall clock's second differ as on a
     * phone.
     */
    static void waitFor(BooleanSupplier done, long clockStepMs) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockStepMs));
            Thread.sleep(Math.max(20, clockStepMs / 5));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits in real time, without running the main thread, for a complete media file in dir (one
     * ffprobe can read), e.g. a cut whose success callback is posted to the main thread.
     */
    static File awaitMedia(File dir) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                try {
                    duration(files[0]);
                    return files[0];
                } catch (IllegalStateException | NumberFormatException notYet) {
                    // still being written
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Opens the export screen with the intent the editing screen started, and runs it (ffmpeg on its
     * thread, the progress CountDownTimer on the main clock) until it shows its result.
     */
    static ExportVideoEditorActivity export(Intent intent) throws InterruptedException {
        assertEquals(ExportVideoEditorActivity.class.getName(), intent.getComponent().getClassName());
        ExportVideoEditorActivity activity = Robolectric.buildActivity(ExportVideoEditorActivity.class, intent).setup().get();
        View done = activity.findViewById(R.id.btnMakeAnother);
        waitFor(() -> done.getVisibility() == View.VISIBLE, 500);
        return activity;
    }

    /** The file the export screen names as its result. */
    static File exported(ExportVideoEditorActivity activity) {
        return new File(((TextView) activity.findViewById(R.id.tvGuide)).getText().toString());
    }

    private static String run(String... cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        }
        if (process.waitFor() != 0) {
            throw new IllegalStateException(String.join(" ", cmd) + "\n" + out);
        }
        return out.toString();
    }

    /** MediaStore's provider as the app queries it: audio and video rows, any projection. */
    public static final class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<Map<String, Object>> rows = uri.getPath().contains("/video/") ? VIDEO : AUDIO;
            String[] columns = projection;
            if (columns == null) {
                columns = rows.isEmpty() ? new String[]{"_id"} : rows.get(0).keySet().toArray(new String[0]);
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Map<String, Object> row : rows) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = row.get(columns[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
