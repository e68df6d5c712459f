/*
 * Pairs a font file path with its display name as a Parcelable value object. Both strings are
 * non-null by construction. writeToParcel and Creator use the same path-then-name order, and
 * equals and hashCode compare both fields.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Font implements Parcelable {
    public static final Parcelable.Creator<Font> CREATOR = new Creator();

    private String name;

    private String path;

    public Font(String path, String name) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(name, "name");
        this.path = path;
        this.name = name;
    }

    public int describeContents() {
        return 0;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public String toString() {
        return "Font(path=" + this.path + ", name=" + this.name + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The path goes first because Creator passes the first string it reads to the path
        // parameter. Swapping the order here would swap the two fields after a round trip.
        out.writeString(this.path);
        out.writeString(this.name);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Font)) {
            return false;
        }
        Font font = (Font) other;
        if (!Intrinsics.areEqual(this.path, font.path)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, font.name);
    }

    public int hashCode() {
        // Computes 31 times the path hash plus the name hash. For example, a path hash of 2 and a
        // name hash of 5 give 2*31+5 = 67.
        return this.name.hashCode() + (this.path.hashCode() * 31);
    }

    public static final class Creator implements Parcelable.Creator<Font> {
        @Override
        public Font createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Font(parcel.readString(), parcel.readString());
        }

        @Override
        public Font[] newArray(int size) {
            return new Font[size];
        }
    }
}
