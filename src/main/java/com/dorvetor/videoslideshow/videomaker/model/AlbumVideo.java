/*
 * Parcelable value type for a video album: a bucket id, a display name and a list of Video
 * entries. writeToParcel writes bucketId, name, the list size and then each Video. The Creator
 * reads the same sequence back, so any change to one side must be mirrored in the other. equals,
 * hashCode and toString all include the list.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.HashUtil;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumVideo implements Parcelable {

    public static final Parcelable.Creator<AlbumVideo> CREATOR = new Creator();

    private String bucketId;

    private ArrayList<Video> listVideo;

    private String name;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read order must mirror writeToParcel. A null string read here trips the
            // constructor's null checks.
            String bucketId = parcel.readString();
            String name = parcel.readString();
            int size = parcel.readInt();
            // Capacity comes from the written count. A count of 0 leaves the list empty and skips
            // the loop.
            ArrayList list = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                list.add(Video.CREATOR.createFromParcel(parcel));
            }
            return new AlbumVideo(bucketId, name, list);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new AlbumVideo[size];
        }
    }

    /**
     * Defaults every field to a non-null empty value: "" for both strings and a new empty list.
     */
    public AlbumVideo() {
        this("", "", new ArrayList());
    }

    public final String getBucketId() {
        return this.bucketId;
    }

    /**
     * Hands out the internal list directly, so callers that modify it change this object's
     * equality and hash.
     */
    public final ArrayList<Video> getListVideo() {
        return this.listVideo;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlbumVideo)) {
            return false;
        }
        AlbumVideo albumVideo = (AlbumVideo) obj;
        if (!Intrinsics.areEqual(this.bucketId, albumVideo.bucketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, albumVideo.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.listVideo, albumVideo.listVideo);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final int hashCode() {
        // The list hash is added to a HashUtil.combine result that starts from bucketId's hash
        // times 31. Any edit to listVideo therefore shifts the hash.
        return this.listVideo.hashCode() + HashUtil.combine(this.name, this.bucketId.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("AlbumVideo(bucketId=");
        builder.append(this.bucketId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", listVideo=");
        builder.append(this.listVideo);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.bucketId);
        parcel.writeString(this.name);
        ArrayList<Video> listVideo = this.listVideo;
        // The size must precede the items, because the Creator loops exactly that many times when
        // reading Video records.
        parcel.writeInt(listVideo.size());
        Iterator<Video> it = listVideo.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(parcel, flags);
        }
    }

    /**
     * All three parameters are null-checked through Intrinsics before assignment. The list is kept
     * by reference.
     */
    public AlbumVideo(String bucketId, String name, ArrayList<Video> listVideo) {
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(listVideo, "listVideo");
        this.bucketId = bucketId;
        this.name = name;
        this.listVideo = listVideo;
    }
}
