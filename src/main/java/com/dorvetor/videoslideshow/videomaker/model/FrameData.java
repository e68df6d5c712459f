/*
 * Carries the inputs needed to draw one step of a GSTransition between two bitmaps. Progress, the
 * bitmaps, the transition and the slide directions are final. The two intensity fields are not
 * final, though this class only reads them. equals compares the floats as boxed Float values, and
 * hashCode mixes every field with multiplier 31.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.FloatHashUtil;

import android.graphics.Bitmap;

import com.dorvetor.videoslideshow.videomaker.transition.obj.GSTransition;

import app.enums.SlideDirection;

import kotlin.jvm.internal.Intrinsics;

/**
 * One rendered transition frame: source and target bitmaps, progress, GSTransition, per-side
 * SlideDirection and intensity. Only gsTransition is null-checked at construction.
 */
public final class FrameData {
    private final Bitmap fromBitmap;
    /**
     * Not final, unlike most fields; the class only reads it through getFromIntensity, hashCode
     * and equals.
     */
    private float fromIntensity;
    private final SlideDirection fromType;

    private final GSTransition gsTransition;
    private final float progress;

    private final Bitmap toBitmap;
    private float toIntensity;
    private final SlideDirection toType;

    public FrameData(Bitmap fromBitmap, Bitmap toBitmap, float progress, GSTransition gsTransition, SlideDirection fromType, SlideDirection toType, float fromIntensity, float toIntensity) {
        Intrinsics.checkNotNullParameter(gsTransition, "gsTransition");
        this.fromBitmap = fromBitmap;
        this.toBitmap = toBitmap;
        this.progress = progress;
        this.gsTransition = gsTransition;
        this.fromType = fromType;
        this.toType = toType;
        this.fromIntensity = fromIntensity;
        this.toIntensity = toIntensity;
    }

    public final Bitmap getFromBitmap() {
        return this.fromBitmap;
    }

    public final float getFromIntensity() {
        return this.fromIntensity;
    }

    public final GSTransition getGsTransition() {
        return this.gsTransition;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final Bitmap getToBitmap() {
        return this.toBitmap;
    }

    public final float getToIntensity() {
        return this.toIntensity;
    }

    public String toString() {
        return "FrameData(fromBitmap=" + this.fromBitmap + ", toBitmap=" + this.toBitmap + ", progress=" + this.progress
                + ", gsTransition=" + this.gsTransition + ", fromType=" + this.fromType + ", toType=" + this.toType
                + ", fromIntensity=" + this.fromIntensity + ", toIntensity=" + this.toIntensity + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameData)) {
            return false;
        }
        FrameData frameData = (FrameData) other;
        if (!Intrinsics.areEqual(this.fromBitmap, frameData.fromBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toBitmap, frameData.toBitmap)) {
            return false;
        }
        // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are treated
        // as different progress values.
        if (!Intrinsics.areEqual(Float.valueOf(this.progress), Float.valueOf(frameData.progress))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gsTransition, frameData.gsTransition)) {
            return false;
        }
        if (this.fromType != frameData.fromType) {
            return false;
        }
        if (this.toType != frameData.toType) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.fromIntensity), Float.valueOf(frameData.fromIntensity))) {
            return false;
        }
        return Intrinsics.areEqual(Float.valueOf(this.toIntensity), Float.valueOf(frameData.toIntensity));
    }

    public int hashCode() {
        // Null bitmaps hash as 0, so two frames that both lack a source bitmap agree on this part.
        int iHashCode = (this.fromBitmap == null ? 0 : this.fromBitmap.hashCode()) * 31;
        int progressHash = FloatHashUtil.accumulate(this.progress, ((this.toBitmap == null ? 0 : this.toBitmap.hashCode()) + iHashCode) * 31, 31);
        // A null SlideDirection contributes 0 on either side.
        int typeHash = (((this.gsTransition.hashCode() + progressHash) * 31) + (this.fromType == null ? 0 : this.fromType.hashCode())) * 31;
        typeHash = (typeHash + (this.toType == null ? 0 : this.toType.hashCode())) * 31;
        // toIntensity enters through Float.floatToIntBits, which is the same bit pattern
        // Float.equals compares in equals. As a result, 0.0f and -0.0f differ in both methods.
        return Float.floatToIntBits(this.toIntensity) + FloatHashUtil.accumulate(this.fromIntensity, typeHash, 31);
    }
}
