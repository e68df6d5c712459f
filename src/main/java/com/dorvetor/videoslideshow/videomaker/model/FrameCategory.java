/*
 * Represents a downloadable frame category: identifiers, logo URLs, a display name, a priority, an
 * optional zip URL, a changeable download state and a replaceable list of FrameItem entries.
 * writeToParcel writes the scalar fields, then the state's enum name, then the list length
 * followed by each item. Creator reads exactly that layout back and hands each item to
 * FrameItem.CREATOR. equals and hashCode cover every field, including the whole item list, so two
 * categories are equal only if their lists hold equal items in the same order.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.HashUtil;

import android.os.Parcel;
import android.os.Parcelable;

import app.enums.DownloadState;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FrameCategory implements Parcelable {
    public static final Parcelable.Creator<FrameCategory> CREATOR = new Creator();

    private final String id;

    private final String logo_thumbnail_url;

    private final String logo_url;

    private final String name;
    private final int priority;

    /**
     * The constructor does not null-check this list, but writeToParcel and hashCode call methods
     * on it, so those two methods need a non-null list.
     */
    private ArrayList<FrameItem> listFrameItem;

    /**
     * The only string field not null-checked in the constructor. A null value survives the parcel
     * round trip and hashes as 0.
     */
    private final String zip_file_url;

    /**
     * Mutable through setStateDownload, unlike the other scalar fields, which are final.
     */
    private DownloadState stateDownload;

    public FrameCategory(String id, String logo_thumbnail_url, String logo_url, String name, int priority, String zip_file_url, DownloadState stateDownload, ArrayList<FrameItem> listFrameItem) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(logo_thumbnail_url, "logo_thumbnail_url");
        Intrinsics.checkNotNullParameter(logo_url, "logo_url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(stateDownload, "stateDownload");
        this.id = id;
        this.logo_thumbnail_url = logo_thumbnail_url;
        this.logo_url = logo_url;
        this.name = name;
        this.priority = priority;
        this.zip_file_url = zip_file_url;
        this.stateDownload = stateDownload;
        this.listFrameItem = listFrameItem;
    }

    public int describeContents() {
        return 0;
    }

    public final String getId() {
        return this.id;
    }

    public final ArrayList<FrameItem> getListFrameItem() {
        return this.listFrameItem;
    }

    public final String getName() {
        return this.name;
    }

    public final DownloadState getStateDownload() {
        return this.stateDownload;
    }

    /**
     * Stores the given reference without copying it, so later changes to the passed list show up
     * in this category.
     */
    public final void setListFrameItem(ArrayList<FrameItem> arrayList) {
        this.listFrameItem = arrayList;
    }

    public final void setStateDownload(DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(downloadState, "<set-?>");
        this.stateDownload = downloadState;
    }

    public String toString() {
        return "FrameCategory(id=" + this.id + ", logo_thumbnail_url=" + this.logo_thumbnail_url + ", logo_url=" + this.logo_url
                + ", name=" + this.name + ", priority=" + this.priority + ", zip_file_url=" + this.zip_file_url
                + ", stateDownload=" + this.stateDownload + ", listFrameItem=" + this.listFrameItem + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.logo_thumbnail_url);
        out.writeString(this.logo_url);
        out.writeString(this.name);
        out.writeInt(this.priority);
        out.writeString(this.zip_file_url);
        out.writeString(this.stateDownload.name());
        ArrayList<FrameItem> arrayList = this.listFrameItem;
        // The count is written before the items so that createFromParcel knows how many FrameItem
        // records to read.
        out.writeInt(arrayList.size());
        Iterator<FrameItem> it = arrayList.iterator();
        while (it.hasNext()) {
            // Each item writes its fields inline into the same parcel. The result is the category
            // fields, then the size, then the item records back to back.
            it.next().writeToParcel(out, flags);
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameCategory)) {
            return false;
        }
        FrameCategory frameCategory = (FrameCategory) other;
        if (!Intrinsics.areEqual(this.id, frameCategory.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo_thumbnail_url, frameCategory.logo_thumbnail_url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo_url, frameCategory.logo_url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, frameCategory.name)) {
            return false;
        }
        if (this.priority != frameCategory.priority) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zip_file_url, frameCategory.zip_file_url)) {
            return false;
        }
        if (this.stateDownload != frameCategory.stateDownload) {
            return false;
        }
        return Intrinsics.areEqual(this.listFrameItem, frameCategory.listFrameItem);
    }

    public int hashCode() {
        // Folds id, logo_thumbnail_url, logo_url and name through nested HashUtil.accumulate calls
        // with multiplier 31, then adds priority and scales by 31 again.
        int iA = (HashUtil.accumulate(this.name, HashUtil.accumulate(this.logo_url, HashUtil.accumulate(this.logo_thumbnail_url, this.id.hashCode() * 31, 31), 31), 31) + this.priority) * 31;
        String str = this.zip_file_url;
        // A null zip URL contributes 0. The state hash and then the list hash are added last, each
        // preceding sum being scaled by 31.
        return this.listFrameItem.hashCode() + ((this.stateDownload.hashCode() + ((iA + (str == null ? 0 : str.hashCode())) * 31)) * 31);
    }

    public static final class Creator implements Parcelable.Creator<FrameCategory> {
        @Override
        public FrameCategory createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String logoThumbnailUrl = parcel.readString();
            String logoUrl = parcel.readString();
            String name = parcel.readString();
            int priority = parcel.readInt();
            String zipFileUrl = parcel.readString();
            // Restores the state from its enum name; valueOf throws for a name that is not a
            // DownloadState constant.
            DownloadState stateDownload = DownloadState.valueOf(parcel.readString());
            int size = parcel.readInt();
            // The list is pre-sized to the parcelled count. A count of 0 skips the loop and yields
            // an empty list.
            ArrayList arrayList = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                arrayList.add(FrameItem.CREATOR.createFromParcel(parcel));
            }
            return new FrameCategory(id, logoThumbnailUrl, logoUrl, name, priority, zipFileUrl, stateDownload, arrayList);
        }

        @Override
        public FrameCategory[] newArray(int size) {
            return new FrameCategory[size];
        }
    }
}
