/*
 * Holds the settings for an image crop, from overlay look and guideline style to output size,
 * format and rotation rules, and moves them between components as a Parcel. The no-argument
 * constructor fills in defaults and converts dp lengths to pixels with the system display metrics.
 * writeToParcel and the Parcel constructor must visit the fields in the same sequence, and CREATOR
 * rebuilds an instance through that constructor.
 */
package com.dorvetor.videoslideshow.videomaker.customview.crop;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import cropoption.CropShapeOption;
import cropoption.GuidelinesOption;
import cropoption.RequestSizeModeOption;
import cropoption.ScaleTypeOption;

public class CropImageOptions implements Parcelable {
    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override // android.os.Parcelable.Creator
        public CropImageOptions createFromParcel(Parcel parcel) {
            return new CropImageOptions(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CropImageOptions[] newArray(int i) {
            return new CropImageOptions[i];
        }
    };
    public boolean allowCounterRotation;
    public boolean allowFlipping;
    public boolean allowRotation;
    public boolean autoZoomEnabled;
    public int minCropWindowHeight;
    public int minCropWindowWidth;
    public float snapRadius;
    public boolean flipHorizontally;
    public int initialRotation;
    public int requestedHeight;
    public int requestedWidth;
    public CharSequence cropErrorText;
    public ScaleTypeOption scaleType;
    public int backgroundColor;
    public int aspectRatioX;
    public Uri customOutputUri;
    public int maxCropResultHeight;
    public int maxCropResultWidth;
    public int maxZoom;
    public boolean multiTouchEnabled;
    public int outputCompressQuality;
    public boolean skipTopLevelIntent;
    public int aspectRatioY;
    public int rotationDegrees;
    public float borderLineThickness;
    public float borderCornerLength;
    public float borderCornerOffset;
    public float borderCornerThickness;
    public int activityMenuIconColor;
    public int cropErrorMessageId;
    public int guidelinesColor;
    public float guidelinesThickness;
    public int minCropResultHeight;
    public int minCropResultWidth;
    public int overlayColor;
    public float overlayThickness;
    public boolean showCropOverlay;
    public boolean showProgressBar;
    public int rotationStep;
    public float initialCropWindowPaddingRatio;
    public boolean fixAspectRatio;
    public boolean skipIntentChooser;
    public GuidelinesOption guidelines;
    public Rect initialCropWindowRect;
    public RequestSizeModeOption requestedSizeMode;
    public CharSequence activityTitle;
    public Bitmap.CompressFormat outputCompressFormat;
    public CropShapeOption cropShape;

    /**
     * Builds the default option set; only the lengths given in dp depend on the device, and the
     * rest are fixed constants.
     */
    public CropImageOptions() {
        // The system resources' display metrics are used, so building the defaults needs no
        // Context.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        this.cropShape = CropShapeOption.RECTANGLE;
        // Unit 1 is dp: at a density of 2.0, 3 dp becomes 6 px and the 24 dp corner length below
        // becomes 48 px.
        this.borderLineThickness = TypedValue.applyDimension(1, 3.0f, displayMetrics);
        this.borderCornerLength = TypedValue.applyDimension(1, 24.0f, displayMetrics);
        this.guidelines = GuidelinesOption.ON_TOUCH;
        this.scaleType = ScaleTypeOption.FIT_CENTER;
        this.showCropOverlay = true;
        this.showProgressBar = true;
        this.autoZoomEnabled = true;
        this.multiTouchEnabled = false;
        this.maxZoom = 4;
        this.initialCropWindowPaddingRatio = 0.1f;
        this.fixAspectRatio = false;
        this.aspectRatioX = 1;
        this.aspectRatioY = 1;
        this.borderCornerThickness = TypedValue.applyDimension(1, 3.0f, displayMetrics);
        // Alpha 170 of 255 gives white at about two-thirds opacity; the overlay colour uses the
        // same value.
        this.guidelinesColor = Color.argb(170, 255, 255, 255);
        this.guidelinesThickness = TypedValue.applyDimension(1, 2.0f, displayMetrics);
        this.borderCornerOffset = TypedValue.applyDimension(1, 5.0f, displayMetrics);
        this.snapRadius = TypedValue.applyDimension(1, 14.0f, displayMetrics);
        // -1 has all 32 bits set, which read as an ARGB colour int is opaque white.
        this.activityMenuIconColor = -1;
        this.overlayThickness = TypedValue.applyDimension(1, 1.0f, displayMetrics);
        this.overlayColor = Color.argb(170, 255, 255, 255);
        // Black with alpha 119 of 255, just under half opacity.
        this.backgroundColor = Color.argb(119, 0, 0, 0);
        // The cast truncates the pixel value: 42 dp is 63 px at density 1.5, while at density
        // 2.625 it is 110.25 and is stored as 110.
        this.minCropResultWidth = (int) TypedValue.applyDimension(1, 42.0f, displayMetrics);
        this.minCropResultHeight = (int) TypedValue.applyDimension(1, 42.0f, displayMetrics);
        // Unlike the result minimums above, these are raw numbers with no dp conversion.
        this.minCropWindowWidth = 40;
        this.minCropWindowHeight = 40;
        this.maxCropResultWidth = 99999;
        this.maxCropResultHeight = 99999;
        this.activityTitle = "";
        this.rotationDegrees = 0;
        // Defaults to Uri.EMPTY rather than null, so readers of this field get a Uri object.
        this.customOutputUri = Uri.EMPTY;
        // JPEG is the default encoding; writeToParcel sends it as the string JPEG.
        this.outputCompressFormat = Bitmap.CompressFormat.JPEG;
        this.outputCompressQuality = 90;
        this.requestedWidth = 0;
        this.requestedHeight = 0;
        this.requestedSizeMode = RequestSizeModeOption.NONE;
        this.flipHorizontally = false;
        // A null rect passes through the parcel: writeParcelable writes a null marker, and
        // readParcelable gives null back.
        this.initialCropWindowRect = null;
        this.initialRotation = -1;
        this.allowRotation = true;
        this.allowFlipping = true;
        this.allowCounterRotation = false;
        this.rotationStep = 90;
        this.skipIntentChooser = false;
        this.skipTopLevelIntent = false;
        // Null error text survives parceling, since TextUtils writes a marker for null and
        // CHAR_SEQUENCE_CREATOR returns null for it.
        this.cropErrorText = null;
        this.cropErrorMessageId = 0;
    }

    /**
     * No file descriptors are carried, so the flags are 0.
     */
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Enums travel as ordinals, so reordering the constants of CropShapeOption,
        // GuidelinesOption, ScaleTypeOption or RequestSizeModeOption changes what an existing
        // parcel decodes to.
        parcel.writeInt(this.cropShape.ordinal());
        parcel.writeFloat(this.borderLineThickness);
        parcel.writeFloat(this.borderCornerLength);
        parcel.writeInt(this.guidelines.ordinal());
        parcel.writeInt(this.scaleType.ordinal());
        // These booleans go out as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte(this.showCropOverlay ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.showProgressBar ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.autoZoomEnabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.multiTouchEnabled ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.maxZoom);
        parcel.writeFloat(this.initialCropWindowPaddingRatio);
        parcel.writeByte(this.fixAspectRatio ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.aspectRatioX);
        parcel.writeInt(this.aspectRatioY);
        parcel.writeFloat(this.borderCornerThickness);
        parcel.writeInt(this.guidelinesColor);
        parcel.writeFloat(this.guidelinesThickness);
        parcel.writeFloat(this.borderCornerOffset);
        parcel.writeFloat(this.snapRadius);
        parcel.writeInt(this.activityMenuIconColor);
        parcel.writeFloat(this.overlayThickness);
        parcel.writeInt(this.overlayColor);
        parcel.writeInt(this.backgroundColor);
        parcel.writeInt(this.minCropResultWidth);
        parcel.writeInt(this.minCropResultHeight);
        parcel.writeInt(this.minCropWindowWidth);
        parcel.writeInt(this.minCropWindowHeight);
        parcel.writeInt(this.maxCropResultWidth);
        parcel.writeInt(this.maxCropResultHeight);
        // TextUtils keeps any styling spans in the title, which writeString would drop.
        TextUtils.writeToParcel(this.activityTitle, parcel, i);
        parcel.writeInt(this.rotationDegrees);
        parcel.writeParcelable(this.customOutputUri, i);
        // The compress format goes by name rather than ordinal and is rebuilt with valueOf.
        parcel.writeString(this.outputCompressFormat.name());
        parcel.writeInt(this.outputCompressQuality);
        parcel.writeInt(this.requestedWidth);
        parcel.writeInt(this.requestedHeight);
        parcel.writeInt(this.requestedSizeMode.ordinal());
        parcel.writeInt(this.flipHorizontally ? 1 : 0);
        parcel.writeParcelable(this.initialCropWindowRect, i);
        parcel.writeInt(this.initialRotation);
        parcel.writeByte(this.allowRotation ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.allowFlipping ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.allowCounterRotation ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.rotationStep);
        parcel.writeByte(this.skipIntentChooser ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.skipTopLevelIntent ? (byte) 1 : (byte) 0);
        TextUtils.writeToParcel(this.cropErrorText, parcel, i);
        parcel.writeInt(this.cropErrorMessageId);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means inserting its write
     * and its read at matching positions, or every later field is read from the wrong bytes.
     */
    public CropImageOptions(Parcel parcel) {
        // An ordinal outside values() throws ArrayIndexOutOfBoundsException, here and in the other
        // enum reads.
        this.cropShape = CropShapeOption.values()[parcel.readInt()];
        this.borderLineThickness = parcel.readFloat();
        this.borderCornerLength = parcel.readFloat();
        this.guidelines = GuidelinesOption.values()[parcel.readInt()];
        this.scaleType = ScaleTypeOption.values()[parcel.readInt()];
        this.showCropOverlay = parcel.readByte() != 0;
        this.showProgressBar = parcel.readByte() != 0;
        this.autoZoomEnabled = parcel.readByte() != 0;
        this.multiTouchEnabled = parcel.readByte() != 0;
        this.maxZoom = parcel.readInt();
        this.initialCropWindowPaddingRatio = parcel.readFloat();
        this.fixAspectRatio = parcel.readByte() != 0;
        this.aspectRatioX = parcel.readInt();
        this.aspectRatioY = parcel.readInt();
        this.borderCornerThickness = parcel.readFloat();
        this.guidelinesColor = parcel.readInt();
        this.guidelinesThickness = parcel.readFloat();
        this.borderCornerOffset = parcel.readFloat();
        this.snapRadius = parcel.readFloat();
        this.activityMenuIconColor = parcel.readInt();
        this.overlayThickness = parcel.readFloat();
        this.overlayColor = parcel.readInt();
        this.backgroundColor = parcel.readInt();
        this.minCropResultWidth = parcel.readInt();
        this.minCropResultHeight = parcel.readInt();
        this.minCropWindowWidth = parcel.readInt();
        this.minCropWindowHeight = parcel.readInt();
        this.maxCropResultWidth = parcel.readInt();
        this.maxCropResultHeight = parcel.readInt();
        // CHAR_SEQUENCE_CREATOR restores the title with its spans, or null if null was written.
        this.activityTitle = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.rotationDegrees = parcel.readInt();
        // Uri's class loader lets readParcelable find the concrete Uri subclass named in the
        // parcel.
        this.customOutputUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        // valueOf throws IllegalArgumentException for a name that is not a CompressFormat
        // constant.
        this.outputCompressFormat = Bitmap.CompressFormat.valueOf(parcel.readString());
        this.outputCompressQuality = parcel.readInt();
        this.requestedWidth = parcel.readInt();
        this.requestedHeight = parcel.readInt();
        this.requestedSizeMode = RequestSizeModeOption.values()[parcel.readInt()];
        this.flipHorizontally = parcel.readByte() != 0;
        // Passing Rect's class loader lets the rect's class resolve; a null marker yields null.
        this.initialCropWindowRect = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
        this.initialRotation = parcel.readInt();
        this.allowRotation = parcel.readByte() != 0;
        this.allowFlipping = parcel.readByte() != 0;
        this.allowCounterRotation = parcel.readByte() != 0;
        this.rotationStep = parcel.readInt();
        this.skipIntentChooser = parcel.readByte() != 0;
        this.skipTopLevelIntent = parcel.readByte() != 0;
        this.cropErrorText = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.cropErrorMessageId = parcel.readInt();
    }
}
