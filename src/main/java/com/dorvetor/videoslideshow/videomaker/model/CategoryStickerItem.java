/*
 * Parcelable record for a sticker category: an integer id, a name, a thumbnail logo URL, a local
 * path and a download flag. Only the thumbnail URL has a getter. The other fields are read by
 * equals, hashCode, toString and writeToParcel, and each of these covers every field. The parcel
 * carries id, name, logo URL, local path and the flag as 0 or 1, and the Creator reads them back
 * in that order into the five-argument constructor.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.HashUtil;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryStickerItem implements Parcelable {

    public static final Parcelable.Creator<CategoryStickerItem> CREATOR = new Creator();
    private int id;

    private String localPath;

    private String logoUrlThumbnail;

    private String name;
    /**
     * isDownload is final and set only through the constructors. The masked constructor always
     * passes false.
     */
    private final boolean isDownload;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read from the parcel fails one of the constructor's three null checks.
            CategoryStickerItem categoryStickerItem = new CategoryStickerItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            return categoryStickerItem;
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new CategoryStickerItem[size];
        }
    }

    public CategoryStickerItem() {
        // Mask 31 sets every bit, giving id 0, all three strings as "" and isDownload false. The
        // null argument is replaced before use.
        this(0, null, 31);
    }

    public final String getLogoUrlThumbnail() {
        return this.logoUrlThumbnail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryStickerItem)) {
            return false;
        }
        CategoryStickerItem categoryStickerItem = (CategoryStickerItem) obj;
        if (this.id != categoryStickerItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, categoryStickerItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoUrlThumbnail, categoryStickerItem.logoUrlThumbnail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localPath, categoryStickerItem.localPath)) {
            return false;
        }
        return this.isDownload == categoryStickerItem.isDownload;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final int hashCode() {
        // Nests HashUtil.combine calls starting from id*31, then through name, logo URL and local
        // path with multiplier 31, and finally adds 1 when isDownload is set.
        return HashUtil.combine(this.localPath, HashUtil.combine(this.logoUrlThumbnail, HashUtil.combine(this.name, this.id * 31, 31), 31), 31) + (this.isDownload ? 1 : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CategoryStickerItem(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", logoUrlThumbnail=");
        builder.append(this.logoUrlThumbnail);
        builder.append(", localPath=");
        builder.append(this.localPath);
        builder.append(", isDownload=");
        builder.append(this.isDownload);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.logoUrlThumbnail);
        parcel.writeString(this.localPath);
        parcel.writeInt(this.isDownload ? 1 : 0);
    }

    /**
     * name, logoUrlThumbnail and localPath must be non-null. Intrinsics throws otherwise, before
     * any field is assigned.
     */
    public CategoryStickerItem(int id, String name, String logoUrlThumbnail, String localPath, boolean isDownload) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(logoUrlThumbnail, "logoUrlThumbnail");
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        this.id = id;
        this.name = name;
        this.logoUrlThumbnail = logoUrlThumbnail;
        this.localPath = localPath;
        this.isDownload = isDownload;
    }

    // Bits of mask select the default for id (1), name (2), logoUrlThumbnail (4) and localPath (8).
    public CategoryStickerItem(int id, String logoUrlThumbnail, int mask) {
        // Bits 2 and 8 must be set. Without them, name or localPath arrives as null and the main
        // constructor's null check throws.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : null, (mask & 4) != 0 ? "" : logoUrlThumbnail, (mask & 8) != 0 ? "" : null, false);
    }
}
