/*
 * Holds the metadata of one video file: title, path, duration, a selection flag and a modification
 * time, and passes it through a Parcel. writeToParcel writes title, path, duration, the flag as 1
 * or 0, and then dateModified. Creator reads these back in the same order into the five-argument
 * constructor. Duration is fixed at construction, while title, path and the flag can change later.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Video implements Parcelable {
   public static final Parcelable.Creator<Video> CREATOR = new Video.Creator();
   private long dateModified;
   private final long duration;
   private boolean isSelected;
   private String path;
   private String title;

   /**
    * No not-null checks are made here, so title and path accept null.
    */
   public Video(String title, String path, long duration, boolean isSelected, long dateModified) {
      this.title = title;
      this.path = path;
      this.duration = duration;
      this.isSelected = isSelected;
      this.dateModified = dateModified;
   }

   // When bit 0x10 of mask is set, dateModified falls back to 0.
   public Video(String title, String path, long duration, long dateModified, int mask) {
      // On this path the selection flag always starts false. For example, a mask of 16 stores 0 as
      // dateModified, and a mask of 0 keeps the given time.
      this(title, path, duration, false, (mask & 16) != 0 ? 0L : dateModified);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final long getDateModified() {
      return this.dateModified;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final String getPath() {
      return this.path;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   public final void setPath(String path) {
      this.path = path;
   }

   public final void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.title);
      out.writeString(this.path);
      out.writeLong(this.duration);
      // The flag is written as an int; Creator turns any nonzero value back into true.
      out.writeInt(this.isSelected ? 1 : 0);
      out.writeLong(this.dateModified);
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // The arguments are read left to right, matching the write order: title, path, duration,
         // flag, dateModified.
         return new Video(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt() != 0, parcel.readLong());
      }

      @Override
      public final Object[] newArray(int size) {
         return new Video[size];
      }
   }
}
