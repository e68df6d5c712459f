package com.downloader;

/** Stand-in for PRDownloader's progress (not served): bytes written so far of the whole file. */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
