/*
 * A one-argument callback that removes one selected photo by position and then refreshes the
 * picker's slides. It also posts false to the loading flag and returns Unit.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PickPhotoRemoveAction extends Lambda<Unit> implements Function1<Object, Unit> {
  public final PickPhotoActivity activity;

  @Override
  public Unit invoke(Object obj) {
    // The argument may be any boxed number and is read as an int. A non-Number throws
    // ClassCastException, and null throws NullPointerException, before anything is removed.
    int intValue = ((Number) obj).intValue();
    PickPhotoActivity activity = this.activity;
    PickPhotoActivity.Companion companion = PickPhotoActivity.Companion;
    PickPhotoViewModel pickPhotoViewModel = activity.getViewModel();
    pickPhotoViewModel.selectedImages.remove(intValue);
    pickPhotoViewModel.isLoading.postValue(Boolean.FALSE);
    pickPhotoViewModel.updateSlides();
    return Unit.INSTANCE;
  }

  public PickPhotoRemoveAction(PickPhotoActivity activity) {
    super(1);
    this.activity = activity;
  }
}
