/*
 * Inflates a video list item and resolves eight child views by ID in a fixed order. It throws a
 * NullPointerException naming the first missing view. The thumbnail card and ivEdit must exist but
 * are not handed to the binding. The inflated root ConstraintLayout fills both root and
 * contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvetor.videoslideshow.videomaker.R;

public final class VideoItemBinding2 implements ViewBinding {
   public final ConstraintLayout root;
   public final ConstraintLayout contentLayout;
   public final AppCompatCheckBox checkBox;
   public final ImageView moreIcon;
   public final ImageView playIcon;
   public final ImageView thumbnail;
   public final TextView durationText;
   public final TextView nameText;

   public VideoItemBinding2(ConstraintLayout rootView, ConstraintLayout contentLayout, AppCompatCheckBox checkBox, ImageView moreIcon, ImageView playIcon, ImageView thumbnail, TextView durationText, TextView nameText) {
      this.root = rootView;
      this.contentLayout = contentLayout;
      this.checkBox = checkBox;
      this.moreIcon = moreIcon;
      this.playIcon = playIcon;
      this.thumbnail = thumbnail;
      this.durationText = durationText;
      this.nameText = nameText;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   /**
    * Inflates with attachToRoot set to false, so the caller attaches the view; parent only
    * provides layout parameters.
    */
   public static VideoItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
      View inflate = inflater.inflate(R.layout.item_video_studio, parent, false);
      // id tracks the lookup in progress. For example, if the card, checkbox, ivEdit and ivMore
      // are found and ivPlay is missing, the message names ivPlay.
      int id = R.id.cardViewThumbnail;
      CardView cardViewThumbnail = (CardView) ViewBindings.findChildViewById(inflate, id);
      if (cardViewThumbnail != null) {
         // The root cast runs only after the card is found, so a missing card is reported before
         // any ClassCastException from a root of the wrong type.
         ConstraintLayout rootLayout = (ConstraintLayout) inflate;
         id = R.id.ivCheckBox;
         AppCompatCheckBox ivCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, id);
         if (ivCheckBox != null) {
            id = R.id.ivEdit;
            // Only decides whether inflation succeeds; the constructor receives no reference to
            // it.
            ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (ivEdit != null) {
               id = R.id.ivMore;
               ImageView ivMore = (ImageView) ViewBindings.findChildViewById(inflate, id);
               if (ivMore != null) {
                  id = R.id.ivPlay;
                  ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(inflate, id);
                  if (ivPlay != null) {
                     id = R.id.ivThumbnail;
                     ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(inflate, id);
                     if (ivThumbnail != null) {
                        id = R.id.tvDuration;
                        TextView tvDuration = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (tvDuration != null) {
                           id = R.id.tvNameVideo;
                           TextView tvName = (TextView) ViewBindings.findChildViewById(inflate, id);
                           if (tvName != null) {
                              // Argument order matters: ivMore becomes moreIcon and ivPlay becomes
                              // playIcon, and rootLayout is passed for both root and
                              // contentLayout.
                              return new VideoItemBinding2(rootLayout, rootLayout, ivCheckBox, ivMore, ivPlay, ivThumbnail, tvDuration, tvName);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached by falling out of any nested check; getResourceName turns the stored ID into its
      // resource name for the message.
      String missing = inflate.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missing));
   }
}
