package app.util;

import java.util.Locale;

/** Formats a time in milliseconds as the players and seek bars show it. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** mm:ss, e.g. 65000 gives "01:05"; an hour or more gives h:mm:ss. */
    public static String format(long ms) {
        long seconds = ms / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
