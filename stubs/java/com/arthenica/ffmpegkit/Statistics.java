package com.arthenica.ffmpegkit;

/** Stand-in for FFmpegKit's statistics (not served): the output time reached, in milliseconds. */
public final class Statistics {
    private final double time;

    public Statistics(double time) {
        this.time = time;
    }

    public double getTime() {
        return time;
    }
}
