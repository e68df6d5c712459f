/*
 * Inflates activity_save_video and keeps the views used after saving: the share icons, playback
 * and back controls, progress and guide text, the share-button container, the native-ad frame and
 * a thumbnail overlay. inflate checks nineteen child ids in a fixed order inside a labelled block.
 * The first missing id breaks out of the block and is reported by name in a NullPointerException.
 * Four ids (groupAdsNotify, space, tvShowAds and viewScroll) are required to exist but are not
 * stored, so removing them from the layout makes inflate throw even though no field depends on
 * them. The root is cast to ConstraintLayout only when the final instance is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SaveVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMakeAnother;

  @NonNull
  public final ImageView groupFacebook;

  @NonNull
  public final ImageView groupInstagram;

  @NonNull
  public final ImageView groupMore;

  @NonNull
  public final ImageView groupPinterest;

  @NonNull
  public final ImageView groupTwitter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoCreate;

  @NonNull
  public final ConstraintLayout listButtonShare;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final View overlayThumb;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvShareTo;

  public SaveVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMakeAnother,
      @NonNull ImageView groupFacebook, @NonNull ImageView groupInstagram,
      @NonNull ImageView groupMore, @NonNull ImageView groupPinterest,
      @NonNull ImageView groupTwitter, @NonNull ImageView ivBack, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVideoCreate, @NonNull ConstraintLayout listButtonShare,
      @NonNull FrameLayout nativeAds, @NonNull View overlayThumb, @NonNull TextView tvGuide,
      @NonNull TextView tvProgress, @NonNull TextView tvShareTo) {
    this.rootView = rootView;
    this.btnMakeAnother = btnMakeAnother;
    this.groupFacebook = groupFacebook;
    this.groupInstagram = groupInstagram;
    this.groupMore = groupMore;
    this.groupPinterest = groupPinterest;
    this.groupTwitter = groupTwitter;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivVideoCreate = ivVideoCreate;
    this.listButtonShare = listButtonShare;
    this.nativeAds = nativeAds;
    this.overlayThumb = overlayThumb;
    this.tvGuide = tvGuide;
    this.tvProgress = tvProgress;
    this.tvShareTo = tvShareTo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root stays detached and its XML layout_* attributes
    // are not applied until the caller adds it somewhere.
    View rootView = inflater.inflate(R.layout.activity_save_video, null, false);
    // A missing child breaks out with its id for the error below.
    int id;
    // Checks run in the order written and the first failure wins: if both ivPlay and tvGuide are
    // missing, the message names ivPlay.
    missingId: {
      id = R.id.btnMakeAnother;
      TextView btnMakeAnother = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMakeAnother == null) {
        break missingId;
      }

      // groupAdsNotify is checked but not kept; the cast raises ClassCastException if a view with
      // this id exists but is not a ConstraintLayout.
      id = R.id.groupAdsNotify;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.groupFacebook;
      ImageView groupFacebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupFacebook == null) {
        break missingId;
      }

      id = R.id.groupInstagram;
      ImageView groupInstagram = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupInstagram == null) {
        break missingId;
      }

      id = R.id.groupMore;
      ImageView groupMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.groupPinterest;
      ImageView groupPinterest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupPinterest == null) {
        break missingId;
      }

      id = R.id.groupTwitter;
      ImageView groupTwitter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupTwitter == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoCreate;
      ImageView ivVideoCreate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCreate == null) {
        break missingId;
      }

      id = R.id.listButtonShare;
      // The share container is kept as a ConstraintLayout, so a different container type with this
      // id fails at the cast, not at the null check.
      ConstraintLayout listButtonShare =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (listButtonShare == null) {
        break missingId;
      }

      // The resource id is native_ads while the field is nativeAds; renaming either side must keep
      // this lookup pointing at the right id.
      id = R.id.native_ads;
      FrameLayout nativeAds = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.overlayThumb;
      // No cast is applied, so overlayThumb accepts a view of any type as long as the id is
      // present.
      View overlayThumb = ViewBindings.findChildViewById(rootView, id);
      if (overlayThumb == null) {
        break missingId;
      }

      // The Space is required but not stored.
      id = R.id.space;
      if ((Space) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvShareTo;
      TextView tvShareTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTo == null) {
        break missingId;
      }

      // tvShowAds and viewScroll below are presence checks only; their views are dropped once
      // found.
      id = R.id.tvShowAds;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      if ((ScrollView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root cast happens after every child is found, so a root that is not a ConstraintLayout
      // is reported only when all the ids are present.
      return new SaveVideoBinding((ConstraintLayout) rootView, btnMakeAnother, groupFacebook,
          groupInstagram, groupMore, groupPinterest, groupTwitter, ivBack, ivPlay, ivVideoCreate,
          listButtonShare, nativeAds, overlayThumb, tvGuide, tvProgress, tvShareTo);
    }
    // The message carries the full resource name of the failed id, for example "…:id/tvProgress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
