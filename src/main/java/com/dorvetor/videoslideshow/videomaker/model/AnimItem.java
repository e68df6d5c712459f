/*
 * Describes one animation effect by its file name, whether it belongs to the app's assets, whether
 * it is selected, and its DownloadState. openEffectStream opens the named file inside the app's
 * EffectAnim directory, creating that directory first if it is absent. For parceling, the name is
 * written, then the two flags as ints, then the state as its enum name, and the Creator reads them
 * back in that same order.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;

import app.enums.DownloadState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class AnimItem implements Parcelable {

    public static final Parcelable.Creator<AnimItem> CREATOR = new Creator();

    private String name;
    private boolean isAssets;
    private boolean isSelected;

    private DownloadState stateDownload;

    public static final class Creator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order matches the (name, isSelected, isAssets, state) constructor.
            // DownloadState.valueOf throws when the stored name is not a constant, and a null name
            // string fails the constructor check.
            return new AnimItem(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, DownloadState.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new AnimItem[size];
        }
    }

    public AnimItem() {
        // Mask 15 sets bits 1, 4 and 8, giving name "", isAssets false and NOT_DOWNLOAD. The null
        // arguments are never used.
        this(null, false, null, 15);
    }

    public final String getName() {
        return this.name;
    }

    public final DownloadState getStateDownload() {
        return this.stateDownload;
    }

    public final boolean isAssets() {
        return this.isAssets;
    }

    /**
     * True only for an item that is not an asset and whose state is DOWNLOADED.
     */
    public final boolean isDownloadedCustom() {
        return !this.isAssets && this.stateDownload == DownloadState.DOWNLOADED;
    }

    public final boolean isNotDownloaded() {
        // Compares only against DOWNLOADED, so every other DownloadState value returns true.
        return this.stateDownload != DownloadState.DOWNLOADED;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Opens filesDir/EffectAnim/name through a 1024-byte buffer, reading from the files directory
     * regardless of isAssets. The caller owns the stream and must close it. A missing file
     * surfaces as FileNotFoundException, which rethrow passes on unwrapped.
     */
    public final InputStream openEffectStream() {
        try {
            File file = new File(MyApp.Companion.getInstance().getFilesDir() + "/EffectAnim");
            if (!file.exists()) {
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            String filePath = new File(absolutePath, this.name).getAbsolutePath();
            return new BufferedInputStream(new FileInputStream(filePath), 1024);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setStateDownload(DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(downloadState, "<set-?>");
        this.stateDownload = downloadState;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimItem{name='");
        sb.append(this.name);
        sb.append("', isDownloaded=");
        // Shows only the name and whether the state is DOWNLOADED. isSelected and isAssets are
        // left out.
        sb.append(this.stateDownload == DownloadState.DOWNLOADED);
        sb.append('}');
        return sb.toString();
    }

    public AnimItem(String name, boolean isSelected, boolean isAssets, DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(downloadState, "stateDownload");
        this.name = name;
        this.isSelected = isSelected;
        this.isAssets = isAssets;
        this.stateDownload = downloadState;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimItem)) {
            return false;
        }
        AnimItem animItem = (AnimItem) obj;
        if (!Intrinsics.areEqual(this.name, animItem.name)) {
            return false;
        }
        if (this.isSelected != animItem.isSelected) {
            return false;
        }
        if (this.isAssets != animItem.isAssets) {
            return false;
        }
        return this.stateDownload == animItem.stateDownload;
    }

    public final int hashCode() {
        // Folds name, isSelected and isAssets with multiplier 31, then adds the enum's hash.
        // Because isSelected takes part, selecting an item changes its hash and equality.
        return this.stateDownload.hashCode() + ((((this.name.hashCode() * 31) + (this.isSelected ? 1 : 0)) * 31 + (this.isAssets ? 1 : 0)) * 31);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeInt(this.isAssets ? 1 : 0);
        parcel.writeString(this.stateDownload.name());
    }

    // Bits of mask select the default for name (1), isAssets (4) and stateDownload (8); isSelected is always false.
    public AnimItem(String name, boolean isAssets, DownloadState downloadState, int mask) {
        // Here the boolean argument is isAssets, whereas in the four-argument constructor with two
        // booleans the first boolean is isSelected.
        this((mask & 1) != 0 ? "" : name, false, (mask & 4) != 0 ? false : isAssets, (mask & 8) != 0 ? DownloadState.NOT_DOWNLOAD : downloadState);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
