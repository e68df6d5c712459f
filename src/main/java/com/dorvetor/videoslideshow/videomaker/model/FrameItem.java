/*
 * Describes one downloadable frame: a numeric id, thumbnail and zip URLs, a name, parent height
 * and width as doubles, and a download state that can change. writeToParcel writes the fields in
 * declaration order, with the state as its enum name, and Creator reads them back by position in
 * that same order. FrameCategory embeds these records directly in its own parcel. equals and
 * hashCode cover every field, and the doubles are compared as boxed Double values.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.HashUtil;

import android.os.Parcel;
import android.os.Parcelable;

import app.enums.DownloadState;

import kotlin.jvm.internal.Intrinsics;

public final class FrameItem implements Parcelable {

    public static final Companion Companion = new Companion();

    public static final Parcelable.Creator<FrameItem> CREATOR = new Creator();
    private final long id;

    private final String image_thumbnail_url;

    private final String name;
    private final double parent_height;
    private final double parent_width;

    private final String zip_file_url;

    /**
     * The only mutable field, so changing it changes the results of equals and hashCode.
     */
    private DownloadState stateDownload;

    public FrameItem(long id, String image_thumbnail_url, String name, double parent_height, double parent_width, String zip_file_url, DownloadState stateDownload) {
        Intrinsics.checkNotNullParameter(image_thumbnail_url, "image_thumbnail_url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(zip_file_url, "zip_file_url");
        Intrinsics.checkNotNullParameter(stateDownload, "stateDownload");
        this.id = id;
        this.image_thumbnail_url = image_thumbnail_url;
        this.name = name;
        this.parent_height = parent_height;
        this.parent_width = parent_width;
        this.zip_file_url = zip_file_url;
        this.stateDownload = stateDownload;
    }

    public int describeContents() {
        return 0;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageThumbnailUrl() {
        return this.image_thumbnail_url;
    }

    public final DownloadState getStateDownload() {
        return this.stateDownload;
    }

    public final String getZipFileUrl() {
        return this.zip_file_url;
    }

    public final void setStateDownload(DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(downloadState, "<set-?>");
        this.stateDownload = downloadState;
    }

    public String toString() {
        return "FrameItem(id=" + this.id + ", image_thumbnail_url=" + this.image_thumbnail_url + ", name=" + this.name
                + ", parent_height=" + this.parent_height + ", parent_width=" + this.parent_width
                + ", zip_file_url=" + this.zip_file_url + ", stateDownload=" + this.stateDownload + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(this.id);
        out.writeString(this.image_thumbnail_url);
        out.writeString(this.name);
        out.writeDouble(this.parent_height);
        out.writeDouble(this.parent_width);
        out.writeString(this.zip_file_url);
        // FrameCategory writes the next item right after this one. Any added or reordered field
        // must therefore be mirrored in Creator, or every following item in a category parcel is
        // misread.
        out.writeString(this.stateDownload.name());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameItem)) {
            return false;
        }
        FrameItem frameItem = (FrameItem) other;
        if (this.id != frameItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image_thumbnail_url, frameItem.image_thumbnail_url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, frameItem.name)) {
            return false;
        }
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 count as
        // different sizes.
        if (!Intrinsics.areEqual(Double.valueOf(this.parent_height), Double.valueOf(frameItem.parent_height))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.parent_width), Double.valueOf(frameItem.parent_width))) {
            return false;
        }
        if (Intrinsics.areEqual(this.zip_file_url, frameItem.zip_file_url)) {
            return this.stateDownload == frameItem.stateDownload;
        }
        return false;
    }

    public static final class Companion {
    }

    public int hashCode() {
        long id = this.id;
        // The long id is folded to an int by XOR-ing its high and low 32 bits. For example, id
        // 0x1_0000_0003 gives 1 ^ 3 = 2.
        int nameHash = HashUtil.accumulate(this.name, HashUtil.accumulate(this.image_thumbnail_url, ((int) ((id >>> 32) ^ id)) * 31, 31), 31);
        long heightBits = Double.doubleToLongBits(this.parent_height);
        // Each double is turned into its long bit pattern and folded the same way before being
        // added and scaled by 31.
        int heightHash = (nameHash + ((int) ((heightBits >>> 32) ^ heightBits))) * 31;
        long widthBits = Double.doubleToLongBits(this.parent_width);
        // zip_file_url goes through HashUtil.accumulate, and the state's hash is added last.
        return this.stateDownload.hashCode() + HashUtil.accumulate(this.zip_file_url, (((int) ((widthBits >>> 32) ^ widthBits)) + heightHash) * 31, 31);
    }

    public static final class Creator implements Parcelable.Creator<FrameItem> {
        @Override
        public FrameItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads a long, two strings, two doubles, a string and the state name in the exact
            // order writeToParcel wrote them.
            return new FrameItem(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), DownloadState.valueOf(parcel.readString()));
        }

        @Override
        public FrameItem[] newArray(int size) {
            return new FrameItem[size];
        }
    }
}
