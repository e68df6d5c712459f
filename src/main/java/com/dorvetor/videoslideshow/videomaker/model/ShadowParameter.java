/*
 * Holds a shadow's x and y offsets, radius and color string; the values can be changed through
 * setters, and the object travels through a Parcel. The no-argument constructor goes through the
 * marker constructor, which fixes the defaults. The four-argument constructor and setColor both
 * insist on a non-null color. writeToParcel writes x, y, radius and then color, and
 * Creator.createFromParcel reads them in that order through the four-argument constructor. equals
 * and hashCode cover all four fields.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ShadowParameter
implements Parcelable {
    public static final Parcelable.Creator<ShadowParameter> CREATOR = new Creator();
    /**
     * Kept as a color string such as the default "#000000"; it is never null after construction.
     */
    private String color;
    private int radius;
    private int x;
    private int y;

    public ShadowParameter() {
        // Mask 15 sets one bit for each parameter; the marker constructor assigns fixed values
        // without reading its arguments, so the null color passed here never reaches a null check.
        this(0, 0, 0, null, 15, null);
    }

    public ShadowParameter(int x, int y, int radius, String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getColor() {
        return this.color;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    @Override
    public int hashCode() {
        // For example x 2, y 3 and radius 4 give ((2*31+3)*31+4)*31 = 62589, and the color
        // string's hash is added to that.
        return ((this.x * 31 + this.y) * 31 + this.radius) * 31 + this.color.hashCode();
    }

    /**
     * The setters change fields that equals and hashCode use, so a shadow changed while it is
     * stored in a hash-based set or map can no longer be found there.
     */
    public final void setColor(String color) {
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ShadowParameter(x=");
        stringBuilder.append(this.x);
        stringBuilder.append(", y=");
        stringBuilder.append(this.y);
        stringBuilder.append(", radius=");
        stringBuilder.append(this.radius);
        stringBuilder.append(", color=");
        stringBuilder.append(this.color);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.x);
        parcel.writeInt(this.y);
        parcel.writeInt(this.radius);
        parcel.writeString(this.color);
    }

    // Defaults constructor: no offset, no blur, black color.
    public ShadowParameter(int x, int y, int radius, String color, int mask, DefaultConstructorMarker marker) {
        this.x = 0;
        this.y = 0;
        this.radius = 0;
        this.color = "#000000";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShadowParameter)) {
            return false;
        }
        ShadowParameter parameter = (ShadowParameter)object;
        if (this.x != parameter.x) {
            return false;
        }
        if (this.y != parameter.y) {
            return false;
        }
        if (this.radius != parameter.radius) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.color, parameter.color);
    }

    public static final class Creator
    implements Parcelable.Creator<ShadowParameter> {
        @Override
        public final ShadowParameter createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The three readInt calls fill x, y and radius from left to right; the color is read
            // last and goes through the same null check as a shadow built by a caller.
            return new ShadowParameter(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString());
        }

        @Override
        public final ShadowParameter[] newArray(int size) {
            return new ShadowParameter[size];
        }
    }

}
