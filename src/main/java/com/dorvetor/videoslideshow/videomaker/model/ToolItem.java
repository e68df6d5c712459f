/*
 * Pairs a display name, an icon resource id and an EditorTool value, and passes them through
 * Parcels by writing the enum constant's name and restoring it with valueOf. The name and type
 * must be non-null. No method changes any field after construction.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.enums.EditorTool;

import kotlin.jvm.internal.Intrinsics;

public final class ToolItem implements Parcelable {
    public static final Parcelable.Creator<ToolItem> CREATOR = new ToolItem.Creator();

    private String name;
    private final int resourceIcon;

    private final EditorTool type;

    public ToolItem(String name, int resourceIcon, EditorTool type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.resourceIcon = resourceIcon;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final int getResourceIcon() {
        return this.resourceIcon;
    }

    public final EditorTool getType() {
        return this.type;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((ToolItem) other).name) && this.resourceIcon == ((ToolItem) other).resourceIcon && this.type == ((ToolItem) other).type;
    }

    @Override
    public final int hashCode() {
        // Combines name and icon with multiplier 31, then adds the enum's hashCode. That hash is
        // identity-based, so the result can differ between processes even when equals holds.
        return this.type.hashCode() + (((this.name.hashCode() * 31) + this.resourceIcon) * 31);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeInt(this.resourceIcon);
        // The enum is written by name, so reading succeeds only if EditorTool has a constant with
        // exactly that name; otherwise valueOf throws IllegalArgumentException.
        out.writeString(this.type.name());
    }

    public static final class Creator implements Parcelable.Creator<ToolItem> {

        @Override
        public final ToolItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ToolItem(parcel.readString(), parcel.readInt(), EditorTool.valueOf(parcel.readString()));
        }

        @Override
        public final ToolItem[] newArray(int size) {
            return new ToolItem[size];
        }
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("ToolItem(name=");
        b.append(this.name);
        b.append(", resourceIcon=");
        b.append(this.resourceIcon);
        b.append(", type=");
        b.append(this.type);
        b.append(')');
        return b.toString();
    }
}
