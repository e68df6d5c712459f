package app.util;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;

import java.io.File;

public final class FileUtils {

    /**
     * Appends the app's external files folder (of the given type; null for its root) and the
     * suffix to the builder and returns the result, e.g. ".../files/Stickers". The first argument
     * names the app (MyApp, its companion or context) and is not read.
     */
    public static String buildPath(Object app, String type, StringBuilder builder, String suffix) {
        File dir = MyApp.appContext.getExternalFilesDir(type);
        return builder.append(dir.getAbsolutePath()).append(suffix).toString();
    }
}
