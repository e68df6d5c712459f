/*
 * Carries a template name paired with a TextStyleCategory and moves the pair between Android
 * components as a Parcelable. The constructor rejects null for either value. writeToParcel stores
 * the name and then the category's enum name, and Creator.createFromParcel reads the two strings
 * in that order and rebuilds the category with valueOf. equals and hashCode both use the name and
 * the category, so they agree when items are kept in maps or sets.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.enums.TextStyleCategory;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderTemplateItem
implements Parcelable {
    /**
     * Must stay public, static and named CREATOR for Android to unparcel this type.
     */
    public static final Parcelable.Creator<HeaderTemplateItem> CREATOR = new Creator();
    private String nameTemplate;
    private TextStyleCategory templateType;

    public HeaderTemplateItem(String nameTemplate, TextStyleCategory templateType) {
        Intrinsics.checkNotNullParameter(nameTemplate, "nameTemplate");
        Intrinsics.checkNotNullParameter((Object)templateType, "templateType");
        this.nameTemplate = nameTemplate;
        this.templateType = templateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getNameTemplate() {
        return this.nameTemplate;
    }

    public final TextStyleCategory getTemplateType() {
        return this.templateType;
    }

    @Override
    public int hashCode() {
        // Both fields are non-null after construction, so their hashes are taken directly; for
        // example a name hashing to 10 gives 310, plus the category's hash.
        return this.nameTemplate.hashCode() * 31 + this.templateType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("HeaderTemplateItem(nameTemplate=");
        stringBuilder.append(this.nameTemplate);
        stringBuilder.append(", templateType=");
        stringBuilder.append((Object)this.templateType);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.nameTemplate);
        parcel.writeString(this.templateType.name());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HeaderTemplateItem)) {
            return false;
        }
        HeaderTemplateItem item = (HeaderTemplateItem)object;
        if (!Intrinsics.areEqual((Object)this.nameTemplate, item.nameTemplate)) {
            return false;
        }
        // Enum constants are singletons, so an identity comparison is enough for the category.
        return this.templateType == item.templateType;
    }

    public static final class Creator
    implements Parcelable.Creator<HeaderTemplateItem> {
        @Override
        public final HeaderTemplateItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The name string is read before the category string, mirroring writeToParcel; an
            // unknown category name makes valueOf throw.
            return new HeaderTemplateItem(parcel.readString(), TextStyleCategory.valueOf(parcel.readString()));
        }

        @Override
        public final HeaderTemplateItem[] newArray(int size) {
            return new HeaderTemplateItem[size];
        }
    }
}
