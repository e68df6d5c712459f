package com.downloader;

/** Stand-in for PRDownloader's cancel listener (not served). */
public interface OnCancelListener {
    void onCancel();
}
