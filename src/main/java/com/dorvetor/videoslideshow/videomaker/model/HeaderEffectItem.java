/*
 * Holds one header effect entry, made of a drawable resource id, a string resource id and a
 * StickerCategory, with no setters, so it can be passed between Android components through a
 * Parcel. writeToParcel writes the two ints and then the category's enum name.
 * Creator.createFromParcel reads them back in the same order and turns the name back into the
 * constant with valueOf. equals and hashCode both use all three fields, so entries built from the
 * same ids and category are interchangeable in sets and maps.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.enums.StickerCategory;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderEffectItem
implements Parcelable {
    /**
     * Android finds the unparceling factory through a public static field named exactly CREATOR,
     * so renaming or hiding this field stops the item from being read back.
     */
    public static final Parcelable.Creator<HeaderEffectItem> CREATOR = new Creator();
    private int drawableId;
    private StickerCategory effectSoundType;
    private int resStringId;

    public HeaderEffectItem(int drawableId, int resStringId, StickerCategory effectSoundType) {
        // A null category is rejected here, which is why hashCode, equals and writeToParcel use
        // the category without null checks.
        Intrinsics.checkNotNullParameter(effectSoundType, "effectSoundType");
        this.drawableId = drawableId;
        this.resStringId = resStringId;
        this.effectSoundType = effectSoundType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix; for example drawableId 2 and resStringId 5 give
        // (2*31+5)*31 = 2077, and the category's hash is added to that.
        return (this.drawableId * 31 + this.resStringId) * 31 + this.effectSoundType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("HeaderEffectItem(drawableId=");
        stringBuilder.append(this.drawableId);
        stringBuilder.append(", resStringId=");
        stringBuilder.append(this.resStringId);
        stringBuilder.append(", effectSoundType=");
        stringBuilder.append((Object)this.effectSoundType);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.drawableId);
        parcel.writeInt(this.resStringId);
        // The category is written by its constant name, so reading it back depends on the enum
        // still having a constant with that exact name.
        parcel.writeString(this.effectSoundType.name());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HeaderEffectItem)) {
            return false;
        }
        HeaderEffectItem item = (HeaderEffectItem)object;
        if (this.drawableId != item.drawableId) {
            return false;
        }
        if (this.resStringId != item.resStringId) {
            return false;
        }
        return this.effectSoundType == item.effectSoundType;
    }

    public static final class Creator
    implements Parcelable.Creator<HeaderEffectItem> {
        @Override
        public final HeaderEffectItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the two readInt calls take drawableId and
            // then resStringId in the order they were written; valueOf throws if the name matches
            // no constant.
            return new HeaderEffectItem(parcel.readInt(), parcel.readInt(), StickerCategory.valueOf(parcel.readString()));
        }

        @Override
        public final HeaderEffectItem[] newArray(int size) {
            return new HeaderEffectItem[size];
        }
    }
}
