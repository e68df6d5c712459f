package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

/** Stand-in for PRDownloader's entry point (not served): a request for url into dirPath/fileName. */
public class PRDownloader {
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
