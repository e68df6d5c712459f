package com.downloader.request;

import com.downloader.Priority;

/** Stand-in for PRDownloader's request builder (not served): what to fetch and where to put it. */
public class DownloadRequestBuilder {
    final String url;
    final String dirPath;
    final String fileName;
    int readTimeout;
    int connectTimeout;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Downloads here all run at once, so the priority changes nothing. */
    public DownloadRequestBuilder setPriority(Priority priority) {
        return this;
    }

    /** Milliseconds; 0 keeps OkHttp's default. */
    public DownloadRequestBuilder setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /** Milliseconds; 0 keeps OkHttp's default. */
    public DownloadRequestBuilder setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
