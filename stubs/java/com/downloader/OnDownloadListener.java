package com.downloader;

/** Stand-in for PRDownloader's listener (not served): the end of one download. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
