/*
 * Parcelable entry for an edit tool: a display name, an icon resource id and the ClipAction it
 * triggers. The parcel stores the action by its enum name, and the Creator restores it with
 * valueOf. Name, icon and action are read in the order writeToParcel wrote them.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.enums.ClipAction;

import kotlin.jvm.internal.Intrinsics;

public final class EditToolItem implements Parcelable {

    public static final Parcelable.Creator<EditToolItem> CREATOR = new Creator();

    private String name;
    private final int resourceIcon;

    private final ClipAction type;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // ClipAction.valueOf throws if the stored name is not a current constant, so renaming
            // a constant breaks parcels written under the old name.
            return new EditToolItem(parcel.readString(), parcel.readInt(), ClipAction.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new EditToolItem[size];
        }
    }

    /**
     * name and the action must be non-null. resourceIcon is stored as given, without checking that
     * it refers to a resource.
     */
    public EditToolItem(String name, int resourceIcon, ClipAction clipAction) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(clipAction, "type");
        this.name = name;
        this.resourceIcon = resourceIcon;
        this.type = clipAction;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditToolItem)) {
            return false;
        }
        EditToolItem editToolItem = (EditToolItem) obj;
        if (!Intrinsics.areEqual(this.name, editToolItem.name)) {
            return false;
        }
        if (this.resourceIcon != editToolItem.resourceIcon) {
            return false;
        }
        return this.type == editToolItem.type;
    }

    public final int hashCode() {
        // Folds name and resourceIcon with multiplier 31, then adds the enum's hash. For example,
        // a name hash h and icon 5 give (h*31+5)*31 plus type.hashCode().
        return this.type.hashCode() + (((this.name.hashCode() * 31) + this.resourceIcon) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EditToolItem(name=");
        builder.append(this.name);
        builder.append(", resourceIcon=");
        builder.append(this.resourceIcon);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeInt(this.resourceIcon);
        parcel.writeString(this.type.name());
    }
}
