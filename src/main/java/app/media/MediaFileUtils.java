/*
 * Copies bundled audio from the default_music assets into the app files directory, and provides
 * stream closing, recursive deletion, duration lookup and existence checks. copyDefaultMusicAssets
 * walks the top asset folder, copies matching files into Audio, and descends into subfolders
 * through copyAssetDirectory. There .wav files go to Effect and .mp3 files go to Audio. Existing
 * destination files are never overwritten, and a failed copy deletes its partial file. Every copy
 * pass, nested ones included, ends with a media scan of the external storage root.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MediaFileUtils {
    /**
     * INSTANCE is null; every member is static, so callers use the class directly.
     */
    public static final MediaFileUtils INSTANCE = null;

    /**
     * Evaluated once, when the class is initialised.
     */
    public static File storageDir =
            new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath());

    /**
     * Close failures are printed rather than thrown, so this can run in a finally block without
     * replacing an exception already in flight.
     */
    public static void closeInputStream(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeOutputStream(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void copyDefaultMusicAssets() {
        Context applicationContext = MyApp.appContext.getApplicationContext();
        String ASSET_DIRECTORY = "default_music";
        AssetManager assetManager = applicationContext.getAssets();
        String[] files = null;

        try {
            files = assetManager.list(ASSET_DIRECTORY);

        } catch (IOException e) {
            Log.e("copyAssetsDefaultMusic", "Failed to get asset file list." + e.getLocalizedMessage());
        }

        if (files != null) {
            for (String filename : files) {
                // Names without a dot are taken as subfolders and recursed into; for example
                // "rock" becomes copyAssetDirectory("default_music/rock"). Dotted names with any
                // other extension are skipped.
                if (filename.contains(".")) {
                    // At the top level .aac, .wav, .mp3, .opus and .jpg are all copied into Audio,
                    // whereas subfolders accept only .wav and .mp3.
                    boolean flag = (filename.endsWith(".aac") || filename.endsWith(".wav") || filename.endsWith(".mp3") || filename.endsWith(".opus") || filename.endsWith(".jpg"));
                    if (flag) {
                        InputStream in = null;
                        OutputStream out = null;
                        try {
                            in = assetManager.open(ASSET_DIRECTORY + "/" + filename);
                            File file = null;
                            file = new File(MyApp.Companion.getApplicationContext().getFilesDir() + "/Audio");
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            file = new File(file.getAbsolutePath());
                            // If the directory still cannot be created, the file is skipped
                            // silently with no log.
                            if (file.exists() || file.mkdirs()) {
                                File outputFile = new File(file, filename);
                                // Check if destination file already exists
                                if (!outputFile.exists()) {
                                    out = new FileOutputStream(outputFile);
                                    copyOrDelete(in, out, outputFile);
                                }
                            }
                        } catch (IOException e) {
                            Log.e("copyAssetsDefaultMusic", "Failed to copy asset file: " + filename + e.getLocalizedMessage());

                        } finally {
                            // out may already be closed by copyOrDelete; closing a
                            // FileOutputStream again has no effect.
                            closeInputStream(in);
                            closeOutputStream(out);
                        }
                    }
                } else {
                    copyAssetDirectory(ASSET_DIRECTORY + "/" + filename);
                }
            }
        }

        // The scan runs even when listing the assets failed.
        scanMedia(applicationContext);
    }

    public static void copyAssetDirectory(String dir) {
        Context applicationContext = MyApp.appContext.getApplicationContext();
        String ASSET_DIRECTORY = dir;
        AssetManager assetManager = applicationContext.getAssets();
        String[] files = null;

        try {
            files = assetManager.list(ASSET_DIRECTORY);

        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list. " + e.getLocalizedMessage());
        }

        if (files != null) {
            for (String filename : files) {
                if (filename.contains(".")) {
                    boolean flag = (filename.endsWith(".wav") || filename.endsWith(".mp3"));
                    if (flag) {
                        InputStream in = null;
                        OutputStream out = null;
                        try {

                            in = assetManager.open(ASSET_DIRECTORY + "/" + filename);
                            File file = null;

                            // The extension picks the destination: .wav goes to Effect and .mp3
                            // goes to Audio.
                            if (filename.endsWith(".wav")) {
                                file = new File(MyApp.Companion.getApplicationContext().getFilesDir() + "/Effect");
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                file = new File(file.getAbsolutePath());
                            } else {
                                file = new File(MyApp.Companion.getApplicationContext().getFilesDir() + "/Audio");
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                file = new File(file.getAbsolutePath());
                            }


                            if (file.exists() || file.mkdirs()) {
                                File outputFile = new File(file, filename);
                                // Check if destination file already exists
                                if (!outputFile.exists()) {
                                    out = new FileOutputStream(outputFile);
                                    copyOrDelete(in, out, outputFile);
                                }
                            }
                        } catch (IOException e) {

                            Log.e("tag", "Failed to copy asset file: " + filename + " ; " + e.getLocalizedMessage());

                        } finally {
                            closeInputStream(in);
                            closeOutputStream(out);
                        }
                    }
                } else {
                    copyAssetDirectory(ASSET_DIRECTORY + "/" + filename);
                }
            }
        }

        // Each recursive call scans again, so a top folder with two subfolders triggers three
        // scans.
        scanMedia(applicationContext);
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 1024-byte chunks until read returns -1. It neither flushes nor closes, so the
        // caller owns both streams.
        byte[] buffer = new byte[1024];
        int read;

        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /** Copies as copyStream does; a copy that fails partway closes and deletes its truncated file. */
    private static void copyOrDelete(InputStream in, OutputStream out, File outputFile) throws IOException {
        try {
            copyStream(in, out);
        } catch (IOException e) {
            closeOutputStream(out);
            outputFile.delete();
            // Rethrowing lets the caller's catch log the failure after the partial file is gone.
            throw e;
        }
    }

    public static void deleteRecursively(File file) {
        File[] children;
        // Children are deleted first because File.delete fails on a non-empty directory. A null
        // from listFiles skips straight to deleting the file itself, and delete results are
        // ignored.
        if (file.isDirectory()) {
            children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }

        file.delete();
    }

    public static long getMediaDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration;
        try {
            // A bad path makes setDataSource throw. The retriever is still released in the finally
            // block, and the exception reaches the caller.
            retriever.setDataSource(path);
            // Key 9 is the library's duration key, a string of milliseconds.
            duration = retriever.extractMetadata(9);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A missing value becomes 0. A non-numeric one is caught by the parse below, so "12345"
        // gives 12345 and "abc" gives 0.
        if (duration == null) {
            duration = "0";
        }

        long durationMs;
        try {
            durationMs = Long.parseLong(duration);
        } catch (Exception e) {
            durationMs = 0L;
        }

        return durationMs;
    }

    /**
     * Scans the external storage root path, not the copied files. The result goes to
     * AudioScanListener.INSTANCE.
     */
    public static void scanMedia(Context context) {
        MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory()
                .toString()}, null, AudioScanListener.INSTANCE);
    }

    public static boolean fileExists(String path) {
        // A null path counts as not existing.
        if (path != null) {
            boolean exists = (new File(path)).exists();
            return exists;
        } else {
            return false;
        }
    }
}
