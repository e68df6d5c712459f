/*
 * The four states a downloadable item can be in.
 */
package app.enums;

public enum DownloadState {
    DOWNLOADED, NOT_DOWNLOAD, DOWNLOADING, ERROR
}
