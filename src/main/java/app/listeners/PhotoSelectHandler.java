/*
 * Photo tap callback with three outcomes. In click-next type 3 the photo is returned to the caller
 * as a replacement and the picker closes. Otherwise the photo is appended to the selection, unless
 * the total has reached the limit, in which case a toast is shown instead. Adding a photo also
 * posts the loading flag and rebuilds the slides.
 */
package app.listeners;

import android.content.Intent;

import app.extension.ContextExKt;
import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.model.ImageItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.PickPhotoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Returns the tapped photo as a replacement, or adds it to the selection while under the limit. */
public final class PhotoSelectHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final PickPhotoActivity activity;

    public PhotoSelectHandler(PickPhotoActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object p1, Object p2) {
        ((Number) p1).intValue();
        ImageItem item = (ImageItem) p2;
        final PickPhotoActivity activity = this.activity;
        // Replacement mode returns result code -1 with the item under the replace extra and skips
        // the limit check.
        if (activity.getClickNextType() == 3) {
            Intent intent = new Intent();
            intent.putExtra("extra_image_replace", item);
            activity.setResult(-1, intent);
            activity.finish();
        } else if (activity.getViewModel().selectedImages.size() + activity.getNumberImagesBeforeAdd() >= 100) {
            ContextExKt.showToastRes(activity, R.string.cannot_select_more, 0);
        } else {
            PickPhotoViewModel viewModel = activity.getViewModel();
            viewModel.selectedImages.add(item);
            // The loading flag is posted rather than set, so observers receive it on a later
            // main-thread pass.
            viewModel.isLoading.postValue(Boolean.TRUE);
            viewModel.updateSlides();
        }
        return Unit.INSTANCE;
    }
}
