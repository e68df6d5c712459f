/*
 * Holds the mutable styling state of one text sticker and carries it between components as a
 * Parcelable. That state covers text, lines, size, colours, font, opacities, shadow, stroke, style
 * flags, spacing, an alignment ordinal and an optional template. The short constructor supplies
 * fixed defaults and delegates to the full one, which rejects null text, textColor, font and
 * shadowColor; resetStyle later restores part of those defaults. writeToParcel and
 * Creator.createFromParcel must keep one field order, with the template nested behind an int
 * presence marker. equals, hashCode and toString cover every field, id included, so identical
 * styling with different ids is unequal.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.FloatHashUtil;
import hashing.HashUtil;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TextStickerData implements Parcelable {
    /**
     * Android reads this static field to rebuild instances from a Parcel; it reads fields in the
     * same order writeToParcel writes them.
     */
    public static final Parcelable.Creator<TextStickerData> CREATOR = new TextStickerData.Creator();
    private boolean isBold;
    private boolean isItalic;
    private boolean isStrike;
    private boolean isUnderline;
    private String text;
    private float textSize;
    private String textColor;
    private String font;
    private String borderColor;
    private String labelColor;
    private float strokeWidth;
    private float textOpacity;
    private float borderOpacity;
    private float extractSize;
    private float labelOpacity;
    private float shadowDx;
    private float shadowDy;
    private String shadowColor;
    private float shadowWidth;
    private int textStyle;
    private float spacing;
    private float lineHeight;
    /**
     * Holds a Layout.Alignment ordinal: the short constructor stores ALIGN_NORMAL's ordinal, and
     * resetStyle sets 0, which is that same ordinal.
     */
    private int ordinal;
    /**
     * May be null, since neither the constructors nor setLines check it, while equals and hashCode
     * handle null; copy shares this list instead of duplicating it.
     */
    private ArrayList<String> lines;
    /**
     * The only field with no setter, so it stays fixed from construction and takes part in equals
     * and hashCode.
     */
    private final int id;
    /**
     * Null unless a template is given; in a parcel it follows a 1 marker, and a 0 marker means it
     * is absent.
     */
    private TextTemplateInfo textTemplateInfo;

    /**
     * Builds a plain sticker from id, text and lines, with every style value taken from this call:
     * size 80, white text colour, opacities of 1, extractSize 50, zero shadow offsets and stroke,
     * no border or label colour, all flags false and no template.
     */
    public TextStickerData(final int id, String text, ArrayList<String> lines) {
        this(id, text, 80f, "#FFFFFF", "UVNBinhDuong.TTF", null, null, 0f, 1.0f, 1.0f, 50f, 1.0f, 0f, 0f, "#00000000", 0f, 0, false, false, false, false, 0f, 0f, Layout.Alignment.ALIGN_NORMAL.ordinal(), lines, null);
    }


    public TextStickerData(int id, String text, float textSize, String textColor, String font, String borderColor, String labelColor, float strokeWidth, float textOpacity, float borderOpacity, float extractSize, float labelOpacity, float shadowDx, float shadowDy, String shadowColor, float shadowWidth, int textStyle, boolean isStrike, boolean isUnderline, boolean isBold, boolean isItalic, float spacing, float lineHeight, int ordinal, ArrayList<String> lines, TextTemplateInfo textTemplateInfo) {
        // These checks throw for the four properties the class treats as non-null; borderColor,
        // labelColor, lines and textTemplateInfo may be null.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        Intrinsics.checkNotNullParameter(font, "font");
        Intrinsics.checkNotNullParameter(shadowColor, "shadowColor");
        this.id = id;
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.font = font;
        this.borderColor = borderColor;
        this.labelColor = labelColor;
        this.strokeWidth = strokeWidth;
        this.textOpacity = textOpacity;
        this.borderOpacity = borderOpacity;
        this.extractSize = extractSize;
        this.labelOpacity = labelOpacity;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowColor = shadowColor;
        this.shadowWidth = shadowWidth;
        this.textStyle = textStyle;
        this.isStrike = isStrike;
        this.isUnderline = isUnderline;
        this.isBold = isBold;
        this.isItalic = isItalic;
        this.spacing = spacing;
        this.lineHeight = lineHeight;
        this.ordinal = ordinal;
        this.lines = lines;
        this.textTemplateInfo = textTemplateInfo;
    }

    /**
     * Returns a new instance with every field equal, so equals against the original is true; lines
     * and textTemplateInfo are the same objects, so editing the list or template through the copy
     * also changes the original.
     */
    public final TextStickerData copy() {
        return new TextStickerData(id, text, textSize, textColor, font, borderColor, labelColor, strokeWidth, textOpacity, borderOpacity, extractSize, labelOpacity, shadowDx, shadowDy, shadowColor, shadowWidth, textStyle, isStrike, isUnderline, isBold, isItalic, spacing, lineHeight, ordinal, lines, textTemplateInfo);
    }

    // flag 0 = bold, 1 = italic, 2 = underline
    public final void setStyleFlag(int flag, boolean value) {
        // Any flag other than 0, 1 or 2 changes nothing; strike-through can only be changed
        // through setIsStrike.
        if (flag == 0) {
            isBold = value;
        } else if (flag == 1) {
            isItalic = value;
        } else if (flag == 2) {
            isUnderline = value;
        }
    }

    /**
     * Restores colours, shadow offsets, alignment ordinal, stroke width, bold, italic, underline,
     * size, font and text opacity to the short constructor's values. Text, lines, id, template,
     * isStrike, textStyle, spacing, lineHeight, shadowWidth, borderOpacity, labelOpacity and
     * extractSize keep whatever they hold.
     */
    public final void resetStyle() {
        shadowColor = "#00000000";
        borderColor = null;
        labelColor = null;
        textColor = "#FFFFFF";
        shadowDx = 0.0f;
        shadowDy = 0.0f;
        ordinal = 0;
        strokeWidth = 0.0f;
        isBold = false;
        isUnderline = false;
        isItalic = false;
        textSize = 80f;
        font = "UVNBinhDuong.TTF";
        textOpacity = 1.0f;
    }


    public final boolean isBold() {
        return this.isBold;
    }

    public final boolean isItalic() {
        return this.isItalic;
    }

    public final boolean isStrike() {
        return this.isStrike;
    }

    public final boolean isUnderline() {
        return this.isUnderline;
    }

    public final void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    public final void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public final void setBorderOpacity(float borderOpacity) {
        this.borderOpacity = borderOpacity;
    }

    public final void setExtractSize(float extractSize) {
        this.extractSize = extractSize;
    }

    public final void setFont(String font) {
        // Applies the same non-null rule as the constructor; setText, setShadowColor and
        // setTextColor enforce it the same way for their fields.
        Intrinsics.checkNotNullParameter(font, "<set-?>");
        this.font = font;
    }

    public final void setIsItalic(boolean isItalic) {
        this.isItalic = isItalic;
    }

    public final void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public final void setLabelOpacity(float labelOpacity) {
        this.labelOpacity = labelOpacity;
    }

    public final void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public final void setLines(ArrayList<String> lines) {
        this.lines = lines;
    }

    public final void setOrdinal(int alignment) {
        this.ordinal = alignment;
    }

    public final void setShadowColor(String shadowColor) {
        Intrinsics.checkNotNullParameter(shadowColor, "<set-?>");
        this.shadowColor = shadowColor;
    }

    public final void setShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public final void setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }

    public final void setShadowWidth(float shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public final void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public final String getBorderColor() {
        return this.borderColor;
    }

    public final void setIsStrike(boolean isStrike) {
        this.isStrike = isStrike;
    }

    public final float getBorderOpacity() {
        return this.borderOpacity;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final float getExtractSize() {
        return this.extractSize;
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getFont() {
        return this.font;
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextStickerData)) {
            return false;
        }
        TextStickerData textStickerData = (TextStickerData) other;
        // Compares every field, id included. Floats go through Float.compare, so two NaN values
        // count as equal while 0.0 and -0.0 do not. Lines are compared element by element through
        // ArrayList.equals, with two null lists counting as equal.
        return this.id == textStickerData.id && Intrinsics.areEqual(this.text, textStickerData.text) && Float.compare(this.textSize, textStickerData.textSize) == 0 && Intrinsics.areEqual(this.textColor, textStickerData.textColor) && Intrinsics.areEqual(this.font, textStickerData.font) && Intrinsics.areEqual(this.borderColor, textStickerData.borderColor) && Intrinsics.areEqual(this.labelColor, textStickerData.labelColor) && Float.compare(this.strokeWidth, textStickerData.strokeWidth) == 0 && Float.compare(this.textOpacity, textStickerData.textOpacity) == 0 && Float.compare(this.borderOpacity, textStickerData.borderOpacity) == 0 && Float.compare(this.extractSize, textStickerData.extractSize) == 0 && Float.compare(this.labelOpacity, textStickerData.labelOpacity) == 0 && Float.compare(this.shadowDx, textStickerData.shadowDx) == 0 && Float.compare(this.shadowDy, textStickerData.shadowDy) == 0 && Intrinsics.areEqual(this.shadowColor, textStickerData.shadowColor) && Float.compare(this.shadowWidth, textStickerData.shadowWidth) == 0 && this.textStyle == textStickerData.textStyle && this.isStrike == textStickerData.isStrike && this.isUnderline == textStickerData.isUnderline && this.isBold == textStickerData.isBold && this.isItalic == textStickerData.isItalic && Float.compare(this.spacing, textStickerData.spacing) == 0 && Float.compare(this.lineHeight, textStickerData.lineHeight) == 0 && this.ordinal == textStickerData.ordinal && Intrinsics.areEqual(this.lines, textStickerData.lines) && Intrinsics.areEqual(this.textTemplateInfo, textStickerData.textTemplateInfo);
    }

    public final String getLabelColor() {
        return this.labelColor;
    }

    public final void setTextColor(String textColor) {
        Intrinsics.checkNotNullParameter(textColor, "<set-?>");
        this.textColor = textColor;
    }

    public final float getLabelOpacity() {
        return this.labelOpacity;
    }

    public final void setTextOpacity(float textOpacity) {
        this.textOpacity = textOpacity;
    }

    public final float getLineHeight() {
        return this.lineHeight;
    }

    /**
     * Returns the stored list itself, so a caller editing it changes this sticker and any copy
     * that shares the list.
     */
    public final ArrayList<String> getLines() {
        return this.lines;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final void setTextStyle(int style) {
        this.textStyle = style;
    }

    public final int getOrdinal() {
        return this.ordinal;
    }

    public final void setTextTemplateInfo(TextTemplateInfo template) {
        this.textTemplateInfo = template;
    }

    public final String getShadowColor() {
        return this.shadowColor;
    }

    public final void setIsUnderline(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    public final float getShadowDx() {
        return this.shadowDx;
    }

    public final float getShadowDy() {
        return this.shadowDy;
    }

    public final float getShadowWidth() {
        return this.shadowWidth;
    }

    public final float getSpacing() {
        return this.spacing;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final float getTextOpacity() {
        return this.textOpacity;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final int getTextStyle() {
        return this.textStyle;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order is the contract with Creator.createFromParcel: a field added, removed or
        // moved here must be changed the same way there, or every later value is read into the
        // wrong field.
        out.writeInt(this.id);
        out.writeString(this.text);
        out.writeFloat(this.textSize);
        out.writeString(this.textColor);
        out.writeString(this.font);
        out.writeString(this.borderColor);
        out.writeString(this.labelColor);
        out.writeFloat(this.strokeWidth);
        out.writeFloat(this.textOpacity);
        out.writeFloat(this.borderOpacity);
        out.writeFloat(this.extractSize);
        out.writeFloat(this.labelOpacity);
        out.writeFloat(this.shadowDx);
        out.writeFloat(this.shadowDy);
        out.writeString(this.shadowColor);
        out.writeFloat(this.shadowWidth);
        out.writeInt(this.textStyle);
        // Booleans are written as 1 or 0; the reader takes any nonzero int as true.
        out.writeInt(this.isStrike ? 1 : 0);
        out.writeInt(this.isUnderline ? 1 : 0);
        out.writeInt(this.isBold ? 1 : 0);
        out.writeInt(this.isItalic ? 1 : 0);
        out.writeFloat(this.spacing);
        out.writeFloat(this.lineHeight);
        out.writeInt(this.ordinal);
        // A null list is written so that createStringArrayList on the reading side returns null
        // again.
        out.writeStringList(this.lines);
        TextTemplateInfo textTemplateInfo = this.textTemplateInfo;
        // The 0 or 1 marker tells the reader whether template fields follow; after a 1, the
        // template writes its own fields inline in this same parcel.
        if (textTemplateInfo == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        textTemplateInfo.writeToParcel(out, flags);
    }

    public final TextTemplateInfo getTextTemplateInfo() {
        return this.textTemplateInfo;
    }

    @Override
    public final int hashCode() {
        // Seeds with id times 31 and folds in each field in the same order as equals, using
        // multiplier 31. Nullable strings, lines and the template add 0 when null, and each
        // boolean adds 1 or 0. For example, id 2 gives a seed of 62 before text is folded in. Int
        // overflow simply wraps.
        int result = this.id * 31;
        result = HashUtil.accumulate(this.text, result, 31);
        result = FloatHashUtil.accumulate(this.textSize, result, 31);
        result = HashUtil.accumulate(this.textColor, result, 31);
        result = HashUtil.accumulate(this.font, result, 31);
        result = (result + (this.borderColor == null ? 0 : this.borderColor.hashCode())) * 31;
        result = (result + (this.labelColor == null ? 0 : this.labelColor.hashCode())) * 31;
        result = FloatHashUtil.accumulate(this.strokeWidth, result, 31);
        result = FloatHashUtil.accumulate(this.textOpacity, result, 31);
        result = FloatHashUtil.accumulate(this.borderOpacity, result, 31);
        result = FloatHashUtil.accumulate(this.extractSize, result, 31);
        result = FloatHashUtil.accumulate(this.labelOpacity, result, 31);
        result = FloatHashUtil.accumulate(this.shadowDx, result, 31);
        result = FloatHashUtil.accumulate(this.shadowDy, result, 31);
        result = HashUtil.accumulate(this.shadowColor, result, 31);
        // textStyle here, and ordinal at the lineHeight step, are added to the running value
        // before the next multiply by 31, the same pattern the boolean steps use.
        result = (FloatHashUtil.accumulate(this.shadowWidth, result, 31) + this.textStyle) * 31;
        result = (result + (this.isStrike ? 1 : 0)) * 31;
        result = (result + (this.isUnderline ? 1 : 0)) * 31;
        result = (result + (this.isBold ? 1 : 0)) * 31;
        result = (result + (this.isItalic ? 1 : 0)) * 31;
        result = FloatHashUtil.accumulate(this.spacing, result, 31);
        result = (FloatHashUtil.accumulate(this.lineHeight, result, 31) + this.ordinal) * 31;
        result = (result + (this.lines == null ? 0 : this.lines.hashCode())) * 31;
        return result + (this.textTemplateInfo == null ? 0 : this.textTemplateInfo.hashCode());
    }

    @Override
    public final String toString() {
        // Lists every field in constructor order; StringBuilder prints null fields as the word
        // null.
        StringBuilder b = new StringBuilder("TextStickerData(id=");
        b.append(this.id);
        b.append(", text=");
        b.append(this.text);
        b.append(", textSize=");
        b.append(this.textSize);
        b.append(", textColor=");
        b.append(this.textColor);
        b.append(", font=");
        b.append(this.font);
        b.append(", borderColor=");
        b.append(this.borderColor);
        b.append(", labelColor=");
        b.append(this.labelColor);
        b.append(", strokeWidth=");
        b.append(this.strokeWidth);
        b.append(", textOpacity=");
        b.append(this.textOpacity);
        b.append(", borderOpacity=");
        b.append(this.borderOpacity);
        b.append(", extractSize=");
        b.append(this.extractSize);
        b.append(", labelOpacity=");
        b.append(this.labelOpacity);
        b.append(", shadowDx=");
        b.append(this.shadowDx);
        b.append(", shadowDy=");
        b.append(this.shadowDy);
        b.append(", shadowColor=");
        b.append(this.shadowColor);
        b.append(", shadowWidth=");
        b.append(this.shadowWidth);
        b.append(", textStyle=");
        b.append(this.textStyle);
        b.append(", isStrike=");
        b.append(this.isStrike);
        b.append(", isUnderline=");
        b.append(this.isUnderline);
        b.append(", isBold=");
        b.append(this.isBold);
        b.append(", isItalic=");
        b.append(this.isItalic);
        b.append(", spacing=");
        b.append(this.spacing);
        b.append(", lineHeight=");
        b.append(this.lineHeight);
        b.append(", ordinal=");
        b.append(this.ordinal);
        b.append(", lines=");
        b.append(this.lines);
        b.append(", textTemplateInfo=");
        b.append(this.textTemplateInfo);
        b.append(')');
        return b.toString();
    }

    /**
     * Rebuilds stickers by passing reads directly as constructor arguments; Java evaluates
     * arguments left to right, so the reads happen in exactly the order writeToParcel wrote them.
     */
    public static final class Creator implements Parcelable.Creator<TextStickerData> {

        @Override
        public final TextStickerData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If a null string comes back for text, textColor, font or shadowColor, the
            // constructor throws. The template is built by its own Creator only when the marker
            // int is nonzero, and otherwise stays null.
            return new TextStickerData(parcel.readInt(), parcel.readString(), parcel.readFloat(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readString(), parcel.readFloat(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readFloat(), parcel.readFloat(), parcel.readInt(), parcel.createStringArrayList(), parcel.readInt() == 0 ? null : TextTemplateInfo.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final TextStickerData[] newArray(int size) {
            return new TextStickerData[size];
        }
    }

}
