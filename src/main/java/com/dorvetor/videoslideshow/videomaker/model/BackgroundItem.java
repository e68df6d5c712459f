/*
 * Parcelable background setting made of a color string and a blur value, with value-based equals
 * and hashCode. The no-argument constructor gives "#000000" and blur 0. The parcel carries the
 * color first and the blur second.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundItem implements Parcelable {

    private String color;
    private float valueBlur;

    public static final Companion Companion = new Companion();

    public static final Parcelable.Creator<BackgroundItem> CREATOR = new Creator();

    public static final class Companion {
    }

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads color then blur, matching writeToParcel. A null color string fails the
            // constructor's null check.
            return new BackgroundItem(parcel.readString(), parcel.readFloat());
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new BackgroundItem[size];
        }
    }

    public BackgroundItem() {
        // The color is kept as a string and is never parsed or validated here.
        this.color = "#000000";
        this.valueBlur = 0.0f;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundItem)) {
            return false;
        }
        BackgroundItem backgroundItem = (BackgroundItem) obj;
        if (!Intrinsics.areEqual(this.color, backgroundItem.color)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which keeps
        // equals consistent with the floatToIntBits hash.
        return Float.compare(this.valueBlur, backgroundItem.valueBlur) == 0;
    }

    public final int hashCode() {
        // For the default item, floatToIntBits(0.0f) is 0, so the hash is just the color's hash
        // times 31.
        return Float.floatToIntBits(this.valueBlur) + this.color.hashCode() * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BackgroundItem{color='");
        sb.append(this.color);
        sb.append("', valueBlur=");
        sb.append(this.valueBlur);
        sb.append('}');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.color);
        parcel.writeFloat(this.valueBlur);
    }

    public BackgroundItem(String color, float valueBlur) {
        Intrinsics.checkNotNullParameter(color, "color");
        this.color = color;
        this.valueBlur = valueBlur;
    }
}
