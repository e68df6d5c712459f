/*
 * An immutable pair of from and to color strings, either of which may be null, carried as a
 * Parcelable value. Equality and hashing treat null fields safely. The parcel write order and read
 * order are both from then to.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TextPickerColor implements Parcelable {

  private final String from;
  private final String to;

  public static final Parcelable.Creator<TextPickerColor> CREATOR = new Creator();

  @Override
  public final String toString() {
    return "TextPickerColor(from=" + this.from + ", to=" + this.to + ')';
  }

  public TextPickerColor(String from, String to) {
    this.from = from;
    this.to = to;
  }

  public final String getFrom() {
    return this.from;
  }

  public final String getTo() {
    return this.to;
  }

  public TextPickerColor() {
    // Both colors start as null, which equals, hashCode and the Parcel strings all accept.
    this(null, null);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TextPickerColor)) {
      return false;
    }
    TextPickerColor textPickerColor = (TextPickerColor) obj;
    if (!Intrinsics.areEqual(this.from, textPickerColor.from)) {
      return false;
    }
    return Intrinsics.areEqual(this.to, textPickerColor.to);
  }

  @Override
  public final int hashCode() {
    String from = this.from;
    int toHash = 0;
    // The result is 31 times the hash of from plus the hash of to, with null counting as 0; for
    // example, both colors null gives 0.
    int hashCode = (from == null ? 0 : from.hashCode()) * 31;
    String to = this.to;
    if (to != null) {
      toHash = to.hashCode();
    }
    return hashCode + toHash;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    // From is written first and to second; Creator reads them back in that order.
    parcel.writeString(this.from);
    parcel.writeString(this.to);
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The first readString supplies from and the second supplies to, because the arguments are
      // evaluated left to right.
      return new TextPickerColor(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
      return new TextPickerColor[size];
    }
  }
}
