/*
 * Describes a music entry by name, integer duration and thumbnail string, and carries it through a
 * Parcel. All three values are final and set once by the constructor, which rejects a null name or
 * thumbnail. writeToParcel stores the name, the duration and then the thumbnail, and
 * Creator.createFromParcel reads them back in that same order. equals and hashCode compare all
 * three fields.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MusicInfoItem
implements Parcelable {
    /**
     * Android unparcels this type through this public static CREATOR field, so it must keep this
     * name.
     */
    public static final Parcelable.Creator<MusicInfoItem> CREATOR = new Creator();
    private final int duration;
    private final String name;
    /**
     * The thumbnail has no getter; only toString, equals, hashCode and writeToParcel read it.
     */
    private final String thumbnail;

    public MusicInfoItem(String name, int duration, String thumbnail) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        this.name = name;
        this.duration = duration;
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // For example a name hashing to 1 with duration 2 gives (31+2)*31 = 1023, and the
        // thumbnail's hash is added to that.
        return (this.name.hashCode() * 31 + this.duration) * 31 + this.thumbnail.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("MusicInfoItem(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", duration=");
        stringBuilder.append(this.duration);
        stringBuilder.append(", thumbnail=");
        stringBuilder.append(this.thumbnail);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeInt(this.duration);
        parcel.writeString(this.thumbnail);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MusicInfoItem)) {
            return false;
        }
        MusicInfoItem item = (MusicInfoItem)object;
        if (!Intrinsics.areEqual((Object)this.name, item.name)) {
            return false;
        }
        if (this.duration != item.duration) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.thumbnail, item.thumbnail);
    }

    public static final class Creator
    implements Parcelable.Creator<MusicInfoItem> {
        @Override
        public final MusicInfoItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the string, int, string reads line up with
            // the write order; reordering them would swap the name and the thumbnail.
            return new MusicInfoItem(parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override
        public final MusicInfoItem[] newArray(int size) {
            return new MusicInfoItem[size];
        }
    }

}
