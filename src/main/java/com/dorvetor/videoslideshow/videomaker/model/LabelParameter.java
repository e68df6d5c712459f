/*
 * Holds a pair of color strings, a from color and a to color, either of which may be null, and
 * passes them through a Parcel. The no-argument constructor goes through the marker constructor,
 * which leaves both colors null. The two-argument constructor keeps its values as given, and the
 * setters change them later. writeToParcel and Creator.createFromParcel move the two strings in
 * from-then-to order. equals and hashCode treat null as an ordinary value, so two unset parameters
 * are equal and share a hash.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class LabelParameter
implements Parcelable {
    public static final Parcelable.Creator<LabelParameter> CREATOR = new Creator();
    private String shapeFromColor;
    private String shapeToColor;

    public LabelParameter() {
        // Mask 3 has one bit for each color; the target constructor sets both fields to null no
        // matter what it is passed.
        this(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getShapeFromColor() {
        return this.shapeFromColor;
    }

    /**
     * There is no null check here, because null stands for an unset color in this class.
     */
    public final void setShapeFromColor(String shapeFromColor) {
        this.shapeFromColor = shapeFromColor;
    }

    public final void setShapeToColor(String shapeToColor) {
        this.shapeToColor = shapeToColor;
    }

    public LabelParameter(String shapeFromColor, String shapeToColor) {
        this.shapeFromColor = shapeFromColor;
        this.shapeToColor = shapeToColor;
    }

    // Defaults constructor: both colors start unset.
    public LabelParameter(String shapeFromColor, String shapeToColor, int mask, DefaultConstructorMarker marker) {
        this.shapeFromColor = null;
        this.shapeToColor = null;
    }

    @Override
    public int hashCode() {
        String color = this.shapeFromColor;
        int toHash = 0;
        // A null color adds 0, so two unset colors hash to 0; for example from null and to "x"
        // gives 0*31 + "x".hashCode().
        int fromHash = color == null ? 0 : color.hashCode();
        color = this.shapeToColor;
        if (color != null) {
            toHash = color.hashCode();
        }
        return fromHash * 31 + toHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("LabelParameter(shapeFromColor=");
        stringBuilder.append(this.shapeFromColor);
        stringBuilder.append(", shapeToColor=");
        stringBuilder.append(this.shapeToColor);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Parcel.writeString accepts null and readString returns it as null, so unset colors
        // survive the round trip.
        parcel.writeString(this.shapeFromColor);
        parcel.writeString(this.shapeToColor);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LabelParameter)) {
            return false;
        }
        LabelParameter parameter = (LabelParameter)object;
        if (!Intrinsics.areEqual((Object)this.shapeFromColor, parameter.shapeFromColor)) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.shapeToColor, parameter.shapeToColor);
    }

    public static final class Creator
    implements Parcelable.Creator<LabelParameter> {
        @Override
        public final LabelParameter createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the from color first and then the to color, the order writeToParcel used;
            // swapping the reads would exchange the two colors without any error.
            return new LabelParameter(parcel.readString(), parcel.readString());
        }

        @Override
        public final LabelParameter[] newArray(int size) {
            return new LabelParameter[size];
        }
    }

}
