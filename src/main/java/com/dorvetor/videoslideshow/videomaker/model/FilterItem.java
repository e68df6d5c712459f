/*
 * Holds one entry of a filter picker: its position, a selected flag, a name and a download state
 * that callers can change through setters. The parcel layout is index, the selected flag as an
 * int, the name, then the state's enum name, and Creator reads them back in that order. equals and
 * hashCode use all four fields, so changing the selection or download state of an item held in a
 * hash-based collection also changes its hash.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.HashUtil;

import android.os.Parcel;
import android.os.Parcelable;

import app.enums.DownloadState;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItem implements Parcelable {
    public static final Parcelable.Creator<FilterItem> CREATOR = new Creator();
    private int index;
    private boolean isSelected;

    private String name;

    private DownloadState stateDownload;

    public FilterItem(int index, boolean isSelected, String name, DownloadState stateDownload) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(stateDownload, "stateDownload");
        this.index = index;
        this.isSelected = isSelected;
        this.name = name;
        this.stateDownload = stateDownload;
    }

    public int describeContents() {
        return 0;
    }

    public final int getIndex() {
        return this.index;
    }

    public final DownloadState getStateDownload() {
        return this.stateDownload;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setStateDownload(DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(downloadState, "<set-?>");
        this.stateDownload = downloadState;
    }

    public String toString() {
        // Prints only index and selection; the name and download state are left out.
        return "BackgroundItem{index='" + this.index + "', isSelected=" + this.isSelected + '}';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.index);
        // The flag is written as 1 or 0, and Creator maps any non-zero value back to true.
        out.writeInt(this.isSelected ? 1 : 0);
        out.writeString(this.name);
        // The enum is stored by its constant name. Reading it back with valueOf throws if the name
        // does not match a DownloadState constant.
        out.writeString(this.stateDownload.name());
    }

    // Bits of mask pick the default index, name and download state.
    public FilterItem(int index, int mask) {
        this((mask & 1) != 0 ? 0 : index, false, (mask & 4) != 0 ? "" : null, (mask & 8) != 0 ? DownloadState.NOT_DOWNLOAD : null);
    }

    public FilterItem() {
        // Mask 15 sets bits 1, 4 and 8. That gives index 0, unselected, an empty name and
        // DownloadState.NOT_DOWNLOAD.
        this(0, 15);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterItem)) {
            return false;
        }
        FilterItem filterItem = (FilterItem) other;
        if (this.index != filterItem.index) {
            return false;
        }
        if (this.isSelected != filterItem.isSelected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, filterItem.name)) {
            return false;
        }
        return this.stateDownload == filterItem.stateDownload;
    }

    public int hashCode() {
        // Folds in index, then the selected flag as 1 or 0, scaling by 31 at each step. The name
        // goes through HashUtil.accumulate, and the state's hash is added last.
        return this.stateDownload.hashCode() + HashUtil.accumulate(this.name, ((this.index * 31) + (this.isSelected ? 1 : 0)) * 31, 31);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the four values in exactly the order writeToParcel wrote them.
            return new FilterItem(parcel.readInt(), parcel.readInt() != 0, parcel.readString(), DownloadState.valueOf(parcel.readString()));
        }

        @Override
        public final Object[] newArray(int size) {
            return new FilterItem[size];
        }
    }
}
