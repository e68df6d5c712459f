/*
 * Holds seven shape-styling values (six strings that may each be null, plus an int type) as an
 * immutable-in-practice Parcelable value object. Equality, hashing and toString each cover all
 * seven fields. writeToParcel writes them in a fixed order and Creator.createFromParcel reads them
 * back in exactly that order, so the two must be changed together.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ShapePicker implements Parcelable {

  private String res;
  private String fromColor;
  private String toColor;
  private String shapeFromColor;
  private String shapeToColor;
  private String strokeColor;
  private int type;

  /**
   * Android's Parcel machinery looks up this public static field, by the name CREATOR, to rebuild
   * instances.
   */
  public static final Parcelable.Creator<ShapePicker> CREATOR = new Creator();

  @Override
  public final String toString() {
    return "ShapePicker(res=" + this.res + ", fromColor=" + this.fromColor + ", toColor=" + this.toColor + ", shapeFromColor=" + this.shapeFromColor + ", shapeToColor=" + this.shapeToColor + ", strokeColor=" + this.strokeColor + ", type=" + this.type + ')';
  }

  public ShapePicker() {
    // Every string starts as null and type as 0. The other methods accept that: equals uses
    // null-safe areEqual, hashCode counts null as 0, and Parcel strings may be null.
    this(null, null, null, null, null, null, 0);
  }

  public ShapePicker(
      String res, String fromColor, String toColor, String shapeFromColor, String shapeToColor,
      String strokeColor, int type) {
    this.res = res;
    this.fromColor = fromColor;
    this.toColor = toColor;
    this.shapeFromColor = shapeFromColor;
    this.shapeToColor = shapeToColor;
    this.strokeColor = strokeColor;
    this.type = type;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    // A same-reference check short-circuits first. Each string is then compared null-safely in
    // declaration order, and type last.
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ShapePicker)) {
      return false;
    }
    ShapePicker shapePicker = (ShapePicker) obj;
    if (!Intrinsics.areEqual(this.res, shapePicker.res)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.fromColor, shapePicker.fromColor)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.toColor, shapePicker.toColor)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.shapeFromColor, shapePicker.shapeFromColor)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.shapeToColor, shapePicker.shapeToColor)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.strokeColor, shapePicker.strokeColor)) {
      return false;
    }
    return this.type == shapePicker.type;
  }

  @Override
  public final int hashCode() {
    String res = this.res;
    // Polynomial hash in which each running total is multiplied by 31 before the next field is
    // added, and a null string contributes 0; for example, all strings null with type 3 gives
    // exactly 3.
    int hashRes = (res == null ? 0 : res.hashCode()) * 31;
    String fromColor = this.fromColor;
    int hashFrom = (hashRes + (fromColor == null ? 0 : fromColor.hashCode())) * 31;
    String toColor = this.toColor;
    int hashTo = (hashFrom + (toColor == null ? 0 : toColor.hashCode())) * 31;
    String shapeFromColor = this.shapeFromColor;
    int hashShapeFrom = (hashTo + (shapeFromColor == null ? 0 : shapeFromColor.hashCode())) * 31;
    String shapeToColor = this.shapeToColor;
    int hashShapeTo = (hashShapeFrom + (shapeToColor == null ? 0 : shapeToColor.hashCode())) * 31;
    String strokeColor = this.strokeColor;
    return (hashShapeTo + (strokeColor != null ? strokeColor.hashCode() : 0)) * 31 + this.type;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Fails fast with an exception when parcel is null, before anything is written.
    Intrinsics.checkNotNullParameter(parcel, "out");
    // Write order is res, fromColor, toColor, shapeFromColor, shapeToColor, strokeColor, then
    // type; Creator depends on this sequence.
    parcel.writeString(this.res);
    parcel.writeString(this.fromColor);
    parcel.writeString(this.toColor);
    parcel.writeString(this.shapeFromColor);
    parcel.writeString(this.shapeToColor);
    parcel.writeString(this.strokeColor);
    parcel.writeInt(this.type);
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The six readString calls run left to right, matching the write order, and the int is read
      // last.
      return new ShapePicker(
          parcel.readString(), parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(), parcel.readString(),
          parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
      // Returns an array of the requested size with every slot null.
      return new ShapePicker[size];
    }
  }
}
