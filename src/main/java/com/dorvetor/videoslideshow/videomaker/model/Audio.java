/*
 * Parcelable record for one audio file: title, path, duration, a required id, a selected flag and
 * a modification time. Only id is null-checked, so title and path may be null. writeToParcel
 * writes the six fields in the constructor's parameter order, which is the order the Creator reads
 * them back.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * No equals or hashCode is defined, so two Audio objects compare by identity even when their ids
 * match.
 */
public final class Audio implements Parcelable {

    public static final Parcelable.Creator<Audio> CREATOR = new Creator();
    private long dateModified;
    /**
     * duration and id are final. Title, path and the selected flag can change after construction.
     */
    private final long duration;

    private final String id;
    private boolean isSelected;

    private String path;

    private String title;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads title, path, duration, id, the selected flag as an int, then dateModified. A
            // null id string fails the constructor.
            Audio audio = new Audio(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt() != 0, parcel.readLong());
            return audio;
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new Audio[size];
        }
    }

    public Audio(String title, String path, long duration, String id, boolean isSelected, long dateModified) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.id = id;
        this.isSelected = isSelected;
        this.dateModified = dateModified;
    }

    public final long getDateModified() {
        return this.dateModified;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getId() {
        return this.id;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.title);
        parcel.writeString(this.path);
        parcel.writeLong(this.duration);
        parcel.writeString(this.id);
        // The flag travels as 1 or 0 because the Creator decodes it with != 0.
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeLong(this.dateModified);
    }
}
