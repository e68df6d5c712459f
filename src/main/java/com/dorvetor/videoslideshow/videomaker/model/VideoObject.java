/*
 * Pairs a folder name with the list of Video entries found for it. It defines value equality,
 * hashing and a readable string over both fields. Either field may be null, and equals and
 * hashCode handle that case without throwing.
 */
package com.dorvetor.videoslideshow.videomaker.model;


import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VideoObject {
   private String folderName;
   private ArrayList<Video> videoChild;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("VideoObject(folderName=");
      builder.append(this.folderName);
      builder.append(", videoChild=");
      builder.append(this.videoChild);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // A null field contributes zero to the hash.
      return (this.videoChild == null ? 0 : this.videoChild.hashCode()) + (this.folderName == null ? 0 : this.folderName.hashCode()) * 31;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoObject)) {
         return false;
      } else {
         VideoObject object = (VideoObject)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise falls back to equals.
         if (!Intrinsics.areEqual(this.folderName, object.folderName)) {
            return false;
         } else {
            // ArrayList equality compares elements in order. Video keeps Object's identity-based
            // equals, so two lists match only when they hold the same Video instances in the same
            // order.
            return Intrinsics.areEqual(this.videoChild, object.videoChild);
         }
      }
   }
}
