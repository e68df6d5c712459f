package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.downloader.OnStartOrResumeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for PRDownloader's request (not served): downloads the URL to dirPath/fileName with
 * OkHttp on a background thread and reports progress and the end on the main thread.
 */
public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger IDS = new AtomicInteger();
    private final DownloadRequestBuilder builder;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /** Never paused here. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /** Never cancelled here. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (onStartOrResumeListener != null) {
            main.post(onStartOrResumeListener::onStartOrResume);
        }
        new Thread(() -> {
            File file = new File(builder.dirPath, builder.fileName);
            Error error = null;
            OkHttpClient client = builder.readTimeout > 0 || builder.connectTimeout > 0
                    ? CLIENT.newBuilder().readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS).connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS).build()
                    : CLIENT;
            // Each start downloads from byte zero and overwrites the file; no partial file is
            // resumed, unlike PRDownloader, which can resume.
            try (Response response = client.newCall(new Request.Builder().url(builder.url).build()).execute()) {
                if (!response.isSuccessful()) {
                    error = new Error(response.message());
                } else {
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long total = response.body().contentLength();
                        long written = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            written += read;
                            if (onProgressListener != null) {
                                // Progress is reported on this download thread for every chunk
                                // read, not posted to the main thread as PRDownloader delivers it.
                                onProgressListener.onProgress(new Progress(written, total));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                error = new Error(e.getMessage(), true);
            } catch (IllegalArgumentException e) {
                error = new Error(e.getMessage());
            }
            if (error != null) {
                file.delete();
                Error failure = error;
                main.post(() -> listener.onError(failure));
            } else {
                main.post(listener::onDownloadComplete);
            }
        }).start();
        // The id is a process-wide counter, so the same URL and file get a new id each time,
        // whereas PRDownloader derives the id from the URL, folder and file name.
        return IDS.incrementAndGet();
    }
}
