/*
 * Describes a text template: a path and thumbnail string, a centre point, maximum text width and
 * height, font, colour, an integer text size, and a stroke colour and width. It travels through
 * Parcels on its own or nested inside a TextStickerData parcel. All values are set once in the
 * constructor, which rejects null for all five strings, and are read afterwards only through
 * getters. writeToParcel and Creator.createFromParcel share one field order, and equals and
 * hashCode both use every field.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.FloatHashUtil;
import hashing.HashUtil;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TextTemplateInfo implements Parcelable {
    public static final Parcelable.Creator<TextTemplateInfo> CREATOR = new TextTemplateInfo.Creator();
    private String path;
    private String thumb;
    private float centerX;
    private float centerY;
    private int maxWidthText;
    private int maxHeightText;
    private String font;
    private String color;
    private int textSize;
    private String strokeColor;
    private float strokeWidth;

    public TextTemplateInfo(String path, String thumb, float centerX, float centerY, int maxWidthText, int maxHeightText, String font, String color, int textSize, String strokeColor, float strokeWidth) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(thumb, "thumb");
        Intrinsics.checkNotNullParameter(font, "font");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(strokeColor, "strokeColor");
        this.path = path;
        this.thumb = thumb;
        this.centerX = centerX;
        this.centerY = centerY;
        this.maxWidthText = maxWidthText;
        this.maxHeightText = maxHeightText;
        this.font = font;
        this.color = color;
        this.textSize = textSize;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public final float getCenterX() {
        return this.centerX;
    }

    public final float getCenterY() {
        return this.centerY;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getFont() {
        return this.font;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getMaxHeightText() {
        return this.maxHeightText;
    }

    public final int getMaxWidthText() {
        return this.maxWidthText;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getStrokeColor() {
        return this.strokeColor;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final int getTextSize() {
        return this.textSize;
    }

    public final String getThumb() {
        return this.thumb;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextTemplateInfo)) {
            return false;
        }
        TextTemplateInfo textTemplateInfo = (TextTemplateInfo) other;
        // Floats go through Float.compare, so NaN matches NaN and 0.0 differs from -0.0, in line
        // with the bit-based float hashing.
        return Intrinsics.areEqual(this.path, textTemplateInfo.path) && Intrinsics.areEqual(this.thumb, textTemplateInfo.thumb) && Float.compare(this.centerX, textTemplateInfo.centerX) == 0 && Float.compare(this.centerY, textTemplateInfo.centerY) == 0 && this.maxWidthText == textTemplateInfo.maxWidthText && this.maxHeightText == textTemplateInfo.maxHeightText && Intrinsics.areEqual(this.font, textTemplateInfo.font) && Intrinsics.areEqual(this.color, textTemplateInfo.color) && this.textSize == textTemplateInfo.textSize && Intrinsics.areEqual(this.strokeColor, textTemplateInfo.strokeColor) && Float.compare(this.strokeWidth, textTemplateInfo.strokeWidth) == 0;
    }

    @Override
    public final int hashCode() {
        // Seeds with path's hash times 31; path can be used directly because the constructor
        // forbids null. Each field is then folded in declaration order with multiplier 31. The
        // last step adds Float.floatToIntBits(strokeWidth) with no further multiply, so a
        // strokeWidth of 1.0f adds 0x3F800000 to the running value.
        int result = this.path.hashCode() * 31;
        result = HashUtil.accumulate(this.thumb, result, 31);
        result = FloatHashUtil.accumulate(this.centerX, result, 31);
        result = ((FloatHashUtil.accumulate(this.centerY, result, 31) + this.maxWidthText) * 31 + this.maxHeightText) * 31;
        result = HashUtil.accumulate(this.font, result, 31);
        result = (HashUtil.accumulate(this.color, result, 31) + this.textSize) * 31;
        result = HashUtil.accumulate(this.strokeColor, result, 31);
        return Float.floatToIntBits(this.strokeWidth) + result;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order here must match the argument order in createFromParcel; when nested in a
        // sticker parcel, these values come right after the sticker's 1 marker.
        out.writeString(this.path);
        out.writeString(this.thumb);
        out.writeFloat(this.centerX);
        out.writeFloat(this.centerY);
        out.writeInt(this.maxWidthText);
        out.writeInt(this.maxHeightText);
        out.writeString(this.font);
        out.writeString(this.color);
        out.writeInt(this.textSize);
        out.writeString(this.strokeColor);
        out.writeFloat(this.strokeWidth);
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("TextTemplateInfo(path=");
        b.append(this.path);
        b.append(", thumb=");
        b.append(this.thumb);
        b.append(", centerX=");
        b.append(this.centerX);
        b.append(", centerY=");
        b.append(this.centerY);
        b.append(", maxWidthText=");
        b.append(this.maxWidthText);
        b.append(", maxHeightText=");
        b.append(this.maxHeightText);
        b.append(", font=");
        b.append(this.font);
        b.append(", color=");
        b.append(this.color);
        b.append(", textSize=");
        b.append(this.textSize);
        b.append(", strokeColor=");
        b.append(this.strokeColor);
        b.append(", strokeWidth=");
        b.append(this.strokeWidth);
        b.append(')');
        return b.toString();
    }

    public static final class Creator implements Parcelable.Creator<TextTemplateInfo> {

        @Override
        public final TextTemplateInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read left to right in the order they were written; a null string for
            // path, thumb, font, color or strokeColor makes the constructor throw.
            return new TextTemplateInfo(parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readFloat());
        }

        @Override
        public final TextTemplateInfo[] newArray(int size) {
            return new TextTemplateInfo[size];
        }
    }

}
