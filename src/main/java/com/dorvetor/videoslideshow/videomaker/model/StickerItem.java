/*
 * Describes a sticker image known by a local file path, an image URL and a thumbnail URL, as a
 * Parcelable value object. All three strings must be non-null, and the no-arg constructor fills
 * them with empty strings. getDisplayPath prefers the local file when MediaFileUtils reports that
 * it exists and otherwise falls back to the image URL.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.HashUtil;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.MediaFileUtils;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StickerItem implements Parcelable {

  private String localPath;
  private String imageUrl;
  private String imageThumbnailUrl;

  public static final Parcelable.Creator<StickerItem> CREATOR = new Creator();

  public StickerItem(String localPath, String imageUrl, String imageThumbnailUrl) {
    Intrinsics.checkNotNullParameter(localPath, "localPath");
    Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
    Intrinsics.checkNotNullParameter(imageThumbnailUrl, "imageThumbnailUrl");
    this.localPath = localPath;
    this.imageUrl = imageUrl;
    this.imageThumbnailUrl = imageThumbnailUrl;
  }

  public final String getDisplayPath() {
    // Existence is checked on the untrimmed path. Only the returned value is trimmed, so a stored
    // " /a.png " that exists is returned as "/a.png", and the field itself is never changed.
    if (MediaFileUtils.fileExists(this.localPath)) {
      return StringsKt.trim(this.localPath).toString();
    }
    return StringsKt.trim(this.imageUrl).toString();
  }


  public final String getImageThumbnailUrl() {
    return this.imageThumbnailUrl;
  }

  public final String getLocalPath() {
    return this.localPath;
  }

  public StickerItem() {
    this("", "", "");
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
    if (!(obj instanceof StickerItem)) {
      return false;
    }
    StickerItem stickerItem = (StickerItem) obj;
    if (!Intrinsics.areEqual(this.localPath, stickerItem.localPath)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.imageUrl, stickerItem.imageUrl)) {
      return false;
    }
    return Intrinsics.areEqual(this.imageThumbnailUrl, stickerItem.imageThumbnailUrl);
  }

  @Override
  public final int hashCode() {
    // Adds the thumbnail hash to HashUtil.combine applied to imageUrl and 31 times the localPath
    // hash. A null field cannot occur, because the constructor rejects nulls.
    return this.imageThumbnailUrl.hashCode() + (HashUtil.combine(this.imageUrl,
        (this.localPath.hashCode() * 31
    ), 31));
  }

  @Override
  public final String toString() {
    return "StickerItem(localPath=" + this.localPath + ", imageUrl=" + this.imageUrl + ", imageThumbnailUrl=" + this.imageThumbnailUrl + ')';
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    // Write order is localPath, imageUrl, imageThumbnailUrl; Creator reads in the same sequence.
    parcel.writeString(this.localPath);
    parcel.writeString(this.imageUrl);
    parcel.writeString(this.imageThumbnailUrl);
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // A null string read from the parcel throws in the constructor's non-null checks.
      return new StickerItem(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
      return new StickerItem[size];
    }
  }
}
