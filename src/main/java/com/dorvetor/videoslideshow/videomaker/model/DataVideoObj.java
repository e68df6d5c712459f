/*
 * Plain holder for one video's listing data, with no methods. dateAdded records the creation time
 * in milliseconds, and startTime and endTime begin at -1.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.net.Uri;

public final class DataVideoObj {

    private String dateTimeCreated;

    private String duration;

    private String iconResource;
    private int indexNumber;
    private boolean isSelected;

    private String name;

    private String type;

    private Uri uri;
    private long durationLong;
    private long dateAdded = System.currentTimeMillis();
    private long startTime = -1;
    private long endTime = -1;
}
