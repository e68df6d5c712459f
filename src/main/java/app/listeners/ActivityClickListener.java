/*
 * Handles a click in one of two ways chosen by an integer. Type 0 clears every selected photo on
 * the photo-picking screen and refreshes its slides. Any other value calls onAdLoaded on the video
 * player screen. The stored activity must match the type, because each branch casts it to that
 * branch's class.
 */
package app.listeners;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.VideoPlayerActivity;
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
  public final int type;

  public final BaseActivity activity;

  public void onClick(View paramView) {
  switch (type) {
    case 0:
      PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
      Intrinsics.checkNotNullParameter((PickPhotoActivity)activity, "this$0");
      PickPhotoViewModel pickPhotoViewModel = ((PickPhotoActivity) activity).getViewModel();
        // Clearing comes before updateSlides so that the refresh runs on the emptied selection;
        // postValue delivers false to LiveData observers asynchronously.
        pickPhotoViewModel.selectedImages.clear();
        pickPhotoViewModel.isLoading.postValue(Boolean.FALSE);
        pickPhotoViewModel.updateSlides();
      break;
    default:
      VideoPlayerActivity.Companion variable = VideoPlayerActivity.Companion;
      Intrinsics.checkNotNullParameter((VideoPlayerActivity)activity, "this$0");
      ((VideoPlayerActivity) activity).onAdLoaded();
      break;
    }
  }

  public ActivityClickListener(final BaseActivity activity, final int type) {
    this.type = type;
    this.activity = activity;
  }
}
