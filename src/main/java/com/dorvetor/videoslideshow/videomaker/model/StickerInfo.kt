/*
 * Describes one sticker or text overlay: its source, time range, placement matrix and size. It can
 * draw itself into a w by h bitmap. render takes the image from path through Glide when isSticker
 * is set; otherwise it builds one from textInfo through StickerTextRenderer, then places it with
 * saveMatrix. The Parcel format stores textInfo inline behind a presence flag, so writeToParcel
 * and CREATOR must stay in step.
 */
package com.dorvetor.videoslideshow.videomaker.model

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable

import com.bumptech.glide.Glide
import com.dorvetor.videoslideshow.videomaker.app.MyApp

import app.media.StickerTextRenderer

data class StickerInfo(
    val id: Int,
    val path: String,
    var startTime: Int,
    var endTime: Int,
    var saveMatrix: FloatArray = FloatArray(9),
    var isSticker: Boolean = false,
    var textInfo: TextStickerData? = null,
    var width: Int = 0,
    var height: Int = 0,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. textInfo is rebuilt by
     * TextStickerData.CREATOR straight from the same parcel, and only when the flag int before it
     * is nonzero.
     */
    @SuppressLint("ParcelCreator")
    companion object CREATOR : Parcelable.Creator<StickerInfo> {
        override fun createFromParcel(parcel: Parcel): StickerInfo {
            return StickerInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.createFloatArray()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else TextStickerData.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StickerInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StickerInfo

        if (id != other.id) return false
        if (path != other.path) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (isSticker != other.isSticker) return false
        if (textInfo != other.textInfo) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (!saveMatrix.contentEquals(other.saveMatrix)) return false
        return true
    }

    /**
     * Uses only id and the matrix contents. equals checks both of these, so objects that are equal
     * still get the same hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + saveMatrix.contentHashCode()
        return result
    }

    /**
     * For stickers this waits on Glide's submit().get(), which blocks the calling thread until the
     * load finishes. It returns null when the chosen source gives no bitmap. The source is drawn
     * through saveMatrix onto a transparent w by h ARGB_8888 bitmap, and anything that falls
     * outside is clipped. For example, a matrix that only translates by 10 and 20 puts the
     * source's top-left corner at (10, 20).
     */
    fun render(w: Int, h: Int): Bitmap? {
        val bm = if (isSticker) {
            Glide.with(MyApp.appContext).asBitmap().load(path).submit().get()
        } else {
            if (textInfo?.textTemplateInfo == null) {
                StickerTextRenderer.createTextBitmap(textInfo)
            } else {
                StickerTextRenderer.createStickerText(textInfo)
            }
        } ?: return null

        val matrix = Matrix()
        matrix.setValues(saveMatrix)

        val result: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        result.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(result)
        canvas.drawBitmap(bm, matrix, null)

        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(path)
        parcel.writeInt(startTime)
        parcel.writeInt(endTime)
        parcel.writeFloatArray(saveMatrix)
        parcel.writeInt(if (isSticker) 1 else 0)
        // textInfo is written with its own writeToParcel rather than writeParcelable, so no class
        // name goes into the parcel. It follows a 1, or a 0 stands alone when there is no
        // textInfo.
        textInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }
}
