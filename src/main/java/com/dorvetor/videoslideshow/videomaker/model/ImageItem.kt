/*
 * Describes one picked media item by its path, optional media id, uri and bucket id, along with
 * its times and selection state. It can be copied or sent through a Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the fields in the same order, so adding a field means changing
 * both.
 */
package com.dorvetor.videoslideshow.videomaker.model

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ImageItem(
    var path: String = "",
    var mediaId: Long? = null,
    var uri: Uri? = null,
    var bucketId: String = "",
    val startTime: Long = -1,
    val endTime: Long = -1,
    var isSelected: Boolean = false,
    var countSelected: Int = 0,
) : Parcelable, Cloneable {

    /**
     * Object.clone gives a shallow copy, so the clone shares its uri reference with the original.
     * The checked exception is rethrown as an unchecked one.
     */
    public override fun clone(): ImageItem {
        try {
            return super.clone() as ImageItem
        } catch (e: CloneNotSupportedException) {
            throw RuntimeException(e)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        // mediaId is marked with a presence int: 1 followed by the long, or 0 alone.
        // createFromParcel reads that int first and only reads a long when it is nonzero.
        mediaId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(uri, flags)
        parcel.writeString(bucketId)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(countSelected)
    }

    companion object CREATOR : Parcelable.Creator<ImageItem> {
        override fun createFromParcel(parcel: Parcel): ImageItem {
            return ImageItem(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(ImageItem::class.java.classLoader),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImageItem?> {
            return arrayOfNulls(size)
        }
    }
}
