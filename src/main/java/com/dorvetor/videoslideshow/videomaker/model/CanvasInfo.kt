/*
 * Holds one set of canvas settings: canvas, color, radius, rw, rh, and a 3x3 float matrix with a
 * useMatrix flag. It can be sent through a Parcel. writeToParcel and CREATOR.createFromParcel must
 * write and read the fields in the same order. equals and hashCode compare the matrix by content,
 * so two instances with the same values match.
 */
package com.dorvetor.videoslideshow.videomaker.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class CanvasInfo(
    var canvas: Int = 1,
    var color: String? = null,
    var radius: Float? = 25f,
    var rw: Int = 1,
    var rh: Int = 1,
    var saveMatrix: FloatArray = FloatArray(9),
    var useMatrix: Boolean = false
) : Parcelable {

    /**
     * Written by hand so saveMatrix is compared element by element. The generated data class
     * equals would compare the array by reference, so copies with equal values would not match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CanvasInfo

        if (canvas != other.canvas) return false
        if (color != other.color) return false
        if (radius != other.radius) return false
        if (rw != other.rw) return false
        if (rh != other.rh) return false
        if (!saveMatrix.contentEquals(other.saveMatrix)) return false
        return useMatrix == other.useMatrix
    }

    /**
     * Folds each field in with the factor 31. The matrix uses contentHashCode, so objects that are
     * equal under equals also get the same hash.
     */
    override fun hashCode(): Int {
        var result = canvas
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (radius?.hashCode() ?: 0)
        result = 31 * result + rw
        result = 31 * result + rh
        result = 31 * result + saveMatrix.contentHashCode()
        result = 31 * result + useMatrix.hashCode()
        return result
    }

    fun clearUseMatrix() {
        useMatrix = false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(canvas)
        parcel.writeString(color)
        // The nullable radius is written as a presence int: 1 followed by the float, or 0 alone.
        // createFromParcel reads that int before it decides whether to read a float.
        radius?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(rw)
        parcel.writeInt(rh)
        parcel.writeFloatArray(saveMatrix)
        parcel.writeInt(if (useMatrix) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<CanvasInfo> {
        override fun createFromParcel(parcel: Parcel): CanvasInfo {
            return CanvasInfo(
                parcel.readInt(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readFloat()
                , parcel.readInt(), parcel.readInt(), parcel.createFloatArray()!!, parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CanvasInfo?> {
            return arrayOfNulls(size)
        }
    }
}
