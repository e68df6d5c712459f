package com.downloader;

/** Stand-in for PRDownloader's pause listener (not served). */
public interface OnPauseListener {
    void onPause();
}
