/*
 * Binds the item_thumbnail_sort layout: a frame root with a thumbnail ImageView and a plain view,
 * ivThumbSelected. With a private constructor and no bind method, inflate is the only way to build
 * it. It creates the tree and finds both children by id itself.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dorvetor.videoslideshow.videomaker.R;

/**
 * Binding of item_thumbnail_sort: one slide thumbnail of the sort sheet and its selection frame.
 */
public final class ItemThumbnailSortBinding implements ViewBinding {
   public final FrameLayout root;
   public final ImageView ivThumb;
   public final View ivThumbSelected;

   /**
    * Private, so bindings come only from inflate.
    */
   private ItemThumbnailSortBinding(FrameLayout root, ImageView ivThumb, View ivThumbSelected) {
      this.root = root;
      this.ivThumb = ivThumb;
      this.ivThumbSelected = ivThumbSelected;
   }

   public static ItemThumbnailSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.item_thumbnail_sort, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // findViewById infers the target types from the constructor's parameters. An id the layout
      // lacks gives a null field, and ivThumbSelected may be any view class.
      return new ItemThumbnailSortBinding((FrameLayout) view, view.findViewById(R.id.ivThumb),
            view.findViewById(R.id.ivThumbSelected));
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
