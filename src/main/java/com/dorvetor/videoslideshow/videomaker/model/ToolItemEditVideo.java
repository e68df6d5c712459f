/*
 * Holds a display name paired with an EffectCategory and carries the pair through an Android
 * Parcel. The name is written first and the category's constant name second. Creator reads the two
 * strings back in that order and maps the second back to the enum with valueOf. equals and
 * hashCode depend on both fields together.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.enums.EffectCategory;

import kotlin.jvm.internal.Intrinsics;

public final class ToolItemEditVideo implements Parcelable {
    /**
     * Parcel unmarshalling locates this factory by the exact field name CREATOR, which must be
     * public and static.
     */
    public static final Parcelable.Creator<ToolItemEditVideo> CREATOR = new Creator();
    private String name;
    private final EffectCategory type;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments are evaluated left to right, so the first readString gets the name and
            // the second gets the category. An unknown category string makes valueOf throw
            // IllegalArgumentException.
            return new ToolItemEditVideo(parcel.readString(), EffectCategory.valueOf(parcel.readString()));
        }

        @Override
        public final Object[] newArray(int i) {
            return new ToolItemEditVideo[i];
        }
    }

    public ToolItemEditVideo(String str, EffectCategory effectCategory) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(effectCategory, "type");
        this.name = str;
        this.type = effectCategory;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getName() {
        return this.name;
    }

    public final EffectCategory getType() {
        return this.type;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ToolItemEditVideo(name=");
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
        // Writing name() rather than ordinal() means only renaming an EffectCategory constant
        // changes how a written value is read back.
        parcel.writeString(this.type.name());
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode();
        // The value is 31 * name hash + category hash. For example, a name hash of 2 with a
        // category hash of 10 gives 72.
        return this.type.hashCode() + (hashCode * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolItemEditVideo)) {
            return false;
        }
        ToolItemEditVideo toolItemEditVideo = (ToolItemEditVideo) obj;
        if (!Intrinsics.areEqual(this.name, toolItemEditVideo.name)) {
            return false;
        }
        // Category identity is compared with ==, which works because each enum constant exists
        // once.
        return this.type == toolItemEditVideo.type;
    }
}
