package com.downloader;

/** Stand-in for PRDownloader's priority (not served): downloads here all run at once. */
public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
