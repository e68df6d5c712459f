package com.downloader;

/** Stand-in for PRDownloader's start listener (not served). */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
