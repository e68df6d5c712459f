/*
 * Immutable pair of a position string and an image URL string that can travel through a Parcel.
 * writeToParcel writes position then imageUrl, and PathDataCreator reads them back in that same
 * order through the constructor, so the two sides must change together. equals and hashCode both
 * look only at these two fields, so two instances with the same strings are interchangeable.
 */
package com.dorvetor.videoslideshow.videomaker.ui.customview.frame;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PathData implements Parcelable {
    public final String position;
    public final String imageUrl;

    /**
     * Both arguments must be non-null; Intrinsics.checkNotNullParameter throws otherwise.
     */
    public PathData(String position, String imageUrl) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.position = position;
        this.imageUrl = imageUrl;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PathData(position=");
        builder.append(this.position);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.position);
        parcel.writeString(this.imageUrl);
    }

    public static final class PathDataCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The two reads run left to right, matching the write order; a null string in the
            // parcel makes the constructor throw.
            return new PathData(parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new PathData[size];
        }
    }

    @Override
    public final int hashCode() {
        // Computes position.hashCode() * 31 + imageUrl.hashCode(), so objects that are equal under
        // equals get equal hashes.
        int hashCode = this.position.hashCode() * 31;
        return this.imageUrl.hashCode() + hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference counts as equal without comparing fields.
        if (this != obj) {
            if (!(obj instanceof PathData)) {
                return false;
            }
            PathData pathData = (PathData) obj;
            if (!Intrinsics.areEqual(this.position, pathData.position) || !Intrinsics.areEqual(this.imageUrl, pathData.imageUrl)) {
                return false;
            }
        }
        return true;
    }

    public static final Parcelable.Creator<PathData> CREATOR = new PathDataCreator();
}
