package app.media;

import android.os.Environment;

import java.io.File;

/**
 * Storage paths used by the app.
 */
public final class StoragePaths {
    public static final StoragePaths INSTANCE = new StoragePaths();

    // ── Root ──────────────────────────────────────────────────────────────────

    /** Root output folder in the shared Downloads directory. */

        public static final String baseDir = Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_DOWNLOADS).toString() + File.separator + "VideoMakerAcme";

        /** Hidden folder for temporary files. */
        public static final String tempDir  = baseDir + File.separator + ".temp";

        /** Hidden folder for edited images. */
        public static final String imageEditDir     = baseDir + File.separator + ".imageEdit";

        /** Folder for video effect files. */
        public static final String videoEffectDir = baseDir + File.separator + "videoEffect";

        /** Folder for trimmed videos. */
        public static final String trimVideoDir  = baseDir     + File.separator + "TrimVideo";

        /** Folder for music video files. */
        public static final String musicVideoDir = baseDir + File.separator + "MusicVideoMaker";

    /**
     * No instances are made. Every path is a static string computed once when the class loads, and
     * all folders sit under baseDir.
     */
    private StoragePaths() {}
}
