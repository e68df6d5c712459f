/*
 * Describes one selectable transition entry: a name, an integer id, a resource string and a
 * mutable selection flag. writeToParcel emits name, id, resource and then the flag as an int.
 * Creator reads the same four values in that order. equals and hashCode cover all four fields,
 * including the flag that setSelected changes.
 */
package com.dorvetor.videoslideshow.videomaker.model;

import hashing.HashUtil;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionItem implements Parcelable {
   public static final Parcelable.Creator<TransitionItem> CREATOR = new TransitionItem.Creator();
   private int id;
   private String name;
   private String resource;
   private boolean isSelected;

   public TransitionItem() {
      // The defaults are empty strings rather than null, so the main constructor's not-null checks
      // pass.
      this("", 0, "", false);
   }

   public TransitionItem(String name, int id, String resource, boolean isSelected) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(resource, "resource");
      this.name = name;
      this.id = id;
      this.resource = resource;
      this.isSelected = isSelected;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getResource() {
      return this.resource;
   }

   @Override
   public final int hashCode() {
      int hash = this.name.hashCode();
      // With name hash h and id i, this gives (31*h + i)*31. For h = 0 and i = 5 the result is
      // 155, before the resource is folded in.
      hash = (hash * 31 + this.id) * 31;
      int combined = HashUtil.combine(this.resource, hash, 31);
      // A selected item adds exactly 1 to the hash and an unselected one adds 0. The branch below
      // leaves that value unchanged.
      int selected = this.isSelected ? 1 : 0;
      int selectedHash = selected;
      if (selected != 0) {
         selectedHash = 1;
      }

      // Because the flag is part of the hash and of equals, an item should not be toggled with
      // setSelected while it sits in a hash-based set or is used as a map key.
      return combined + selectedHash;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   public final void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
   }

   @Override
   public final String toString() {
      // Only the name and the id are printed; the resource and the selection flag are left out.
      StringBuilder builder = new StringBuilder("Transition{mName='");
      builder.append(this.name);
      builder.append("', mId=");
      builder.append(this.id);
      builder.append('}');
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.name);
      out.writeInt(this.id);
      out.writeString(this.resource);
      // The boolean travels as an int, 1 or 0. Creator treats any nonzero value as true.
      out.writeInt(this.isSelected ? 1 : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransitionItem)) {
         return false;
      } else {
         TransitionItem item = (TransitionItem)other;
         if (!Intrinsics.areEqual(this.name, item.name)) {
            return false;
         } else if (this.id != item.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.resource, item.resource)) {
            return false;
         } else {
            // Two items that differ only in selection state are not equal.
            return this.isSelected == item.isSelected;
         }
      }
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates arguments left to right, so the reads follow the write order: name, id,
         // resource, then the flag.
         return new TransitionItem(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0);
      }

      @Override
      public final Object[] newArray(int size) {
         return new TransitionItem[size];
      }
   }
}
