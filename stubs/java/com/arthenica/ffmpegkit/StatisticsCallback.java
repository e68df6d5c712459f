package com.arthenica.ffmpegkit;

/** Stand-in for FFmpegKit's statistics callback (not served). */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
