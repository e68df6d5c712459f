/*
 * Describes a track offered online by name, integer duration and localized string resource id, and
 * passes it through a Parcel. The fields are final and fixed by the constructor, which null-checks
 * only the name. writeToParcel stores the name, the duration and then the localizedId, and
 * Creator.createFromParcel reads them back in the same order. equals and hashCode use all three
 * fields.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MusicOnlineItem
implements Parcelable {
    /**
     * Required public static factory that Android looks up by the name CREATOR.
     */
    public static final Parcelable.Creator<MusicOnlineItem> CREATOR = new Creator();
    private final int duration;
    private final int localizedId;
    private final String name;

    public MusicOnlineItem(String name, int duration, int localizedId) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.duration = duration;
        this.localizedId = localizedId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getLocalizedId() {
        return this.localizedId;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // For example a name hash of 1, a duration of 2 and a localizedId of 3 give (31+2)*31+3 =
        // 1026.
        return (this.name.hashCode() * 31 + this.duration) * 31 + this.localizedId;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("MusicOnlineItem(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", duration=");
        stringBuilder.append(this.duration);
        stringBuilder.append(", localizedId=");
        stringBuilder.append(this.localizedId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.localizedId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MusicOnlineItem)) {
            return false;
        }
        MusicOnlineItem item = (MusicOnlineItem)object;
        if (!Intrinsics.areEqual((Object)this.name, item.name)) {
            return false;
        }
        if (this.duration != item.duration) {
            return false;
        }
        return this.localizedId == item.localizedId;
    }

    public static final class Creator
    implements Parcelable.Creator<MusicOnlineItem> {
        @Override
        public final MusicOnlineItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read order string, int, int matches writeToParcel; duration and localizedId are
            // both ints, so swapping their reads would quietly exchange the values instead of
            // failing.
            return new MusicOnlineItem(parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final MusicOnlineItem[] newArray(int size) {
            return new MusicOnlineItem[size];
        }
    }

}
