package com.arthenica.ffmpegkit;

/** Stand-in for FFmpegKit's configuration (not served): holds the statistics callback. */
public final class FFmpegKitConfig {
    static volatile StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
