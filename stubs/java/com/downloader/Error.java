package com.downloader;

/** Stand-in for PRDownloader's error (not served): why a download failed. */
public class Error {
    private final String serverErrorMessage;
    private final boolean connectionError;

    public Error(String serverErrorMessage) {
        this(serverErrorMessage, false);
    }

    public Error(String serverErrorMessage, boolean connectionError) {
        this.serverErrorMessage = serverErrorMessage;
        this.connectionError = connectionError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    /** True when the server could not be reached or the transfer broke off. */
    public boolean isConnectionError() {
        return connectionError;
    }
}
