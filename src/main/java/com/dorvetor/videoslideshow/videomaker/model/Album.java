/*
 * Parcelable value type for a media album: a bucket id, a display name and a list of ImageItem
 * entries. writeToParcel emits the two strings, then the list size, then each item. The Creator
 * reads them back in exactly that order to rebuild the Album, so the two methods must change
 * together. Equality and hashing cover all three fields, including the list contents.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.HashUtil;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class Album implements Parcelable {

    public static final Parcelable.Creator<Album> CREATOR = new Creator();

    private String bucketId;

    private ArrayList<ImageItem> listImage;

    private String name;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in writeToParcel's order: bucketId, name, count, then count ImageItem records.
            // A null string here fails the constructor's null checks.
            String bucketId = parcel.readString();
            String name = parcel.readString();
            int size = parcel.readInt();
            // The list is sized to the written count. A count of 0 gives an empty list, and the
            // loop runs zero times.
            ArrayList list = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                list.add(ImageItem.CREATOR.createFromParcel(parcel));
            }
            return new Album(bucketId, name, list);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new Album[size];
        }
    }

    /**
     * Uses empty strings and an empty list, so every field starts non-null.
     */
    public Album() {
        this("", "", new ArrayList());
    }

    public final String getBucketId() {
        return this.bucketId;
    }

    /**
     * Returns the stored list itself. Edits made through it change this album's equality, hash and
     * parcel output.
     */
    public final ArrayList<ImageItem> getListImage() {
        return this.listImage;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Album)) {
            return false;
        }
        Album album = (Album) obj;
        if (!Intrinsics.areEqual(this.bucketId, album.bucketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, album.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.listImage, album.listImage);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final int hashCode() {
        // Adds the list's hash to a HashUtil.combine value seeded with bucketId's hash times 31.
        // Because listImage is included, editing the list changes the hash.
        return this.listImage.hashCode() + HashUtil.combine(this.name, this.bucketId.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Album(bucketId=");
        builder.append(this.bucketId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", listImage=");
        builder.append(this.listImage);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.bucketId);
        parcel.writeString(this.name);
        ArrayList<ImageItem> listImage = this.listImage;
        // The count written before the items is what tells the Creator how many ImageItem records
        // to read.
        parcel.writeInt(listImage.size());
        Iterator<ImageItem> it = listImage.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(parcel, flags);
        }
    }

    /**
     * Intrinsics throws if any argument is null. The list is stored as passed in.
     */
    public Album(String bucketId, String name, ArrayList<ImageItem> listImage) {
        Intrinsics.checkNotNullParameter(bucketId, "bucketId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(listImage, "listImage");
        this.bucketId = bucketId;
        this.name = name;
        this.listImage = listImage;
    }
}
