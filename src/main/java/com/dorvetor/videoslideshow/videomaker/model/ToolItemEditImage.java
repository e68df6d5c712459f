/*
 * Holds a display name paired with a ClipTool value and carries the pair through an Android
 * Parcel. writeToParcel writes the name and then the enum constant's name, both as strings. The
 * nested Creator reads them back in that same order and rebuilds the enum with valueOf. Equality
 * and hashing cover both fields.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.enums.ClipTool;

import kotlin.jvm.internal.Intrinsics;

public final class ToolItemEditImage implements Parcelable {
    /**
     * Android finds the unparcelling factory through this public static field named CREATOR, so
     * its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<ToolItemEditImage> CREATOR = new Creator();
    private String name;
    private final ClipTool type;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must keep the write order: name first, then the enum name. A string that
            // matches no ClipTool constant makes valueOf throw IllegalArgumentException.
            return new ToolItemEditImage(parcel.readString(), ClipTool.valueOf(parcel.readString()));
        }

        @Override
        public final Object[] newArray(int i) {
            return new ToolItemEditImage[i];
        }
    }

    public ToolItemEditImage(String str, ClipTool clipTool) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(clipTool, "type");
        this.name = str;
        this.type = clipTool;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getName() {
        return this.name;
    }

    public final ClipTool getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ToolItemEditImage(name=");
        builder.append(this.name);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        // The constant is stored by name, not by ordinal, so reordering ClipTool does not change
        // what is read back, but renaming a constant does.
        parcel.writeString(this.type.name());
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode();
        // The result is 31 * name.hashCode() + type.hashCode(). For the name "a" (hash 97), the
        // name part is 3007, and the enum's identity hash is added to it.
        return this.type.hashCode() + (hashCode * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolItemEditImage)) {
            return false;
        }
        ToolItemEditImage toolItemEditImage = (ToolItemEditImage) obj;
        if (!Intrinsics.areEqual(this.name, toolItemEditImage.name)) {
            return false;
        }
        // Enum constants are singletons, so == is enough to compare the types.
        return this.type == toolItemEditImage.type;
    }
}
