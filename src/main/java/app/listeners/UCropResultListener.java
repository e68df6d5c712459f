/*
 * Crop callback for the crop activity. On success it returns the cropped file path, aspect ratio,
 * size and offsets as an OK result. On either outcome it hides the loading bar and finishes the
 * activity, and onCropFailure sets no result of its own.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.widget.ContentLoadingProgressBar;

import app.binding.ActivityUCropBinding;
import com.dorvetor.videoslideshow.videomaker.activity.UCropActivity;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.extension.ViewUtils;

import java.util.Objects;

public final class UCropResultListener implements BitmapCropCallback {
    public final UCropActivity activity;

    public UCropResultListener(UCropActivity uCropActivity) {
        this.activity = uCropActivity;
    }

    @Override
    public final void onBitmapCropped(String str, int i, int i2, int i3, int i4) {
        CropImageView cropImageView;
        // The path must not be null, and checkNotNullParameter throws before any result is set.
        Intrinsics.checkNotNullParameter(str, "path");
        UCropActivity uCropActivity = this.activity;
        // The result is set only while cropImageView is non-null, because the aspect ratio is read
        // from it. With no view the activity still finishes, but without this result.
        if (!(uCropActivity.cropImageView == null) && (cropImageView = uCropActivity.cropImageView) != null) {
            float targetAspectRatio = cropImageView.getTargetAspectRatio();
            UCropActivity uCropActivity2 = this.activity;
            Objects.requireNonNull(uCropActivity2);
            // -1 is Activity.RESULT_OK. The callback's first two ints become OffsetX and OffsetY
            // and the last two become ImageWidth and ImageHeight. For example, a crop at (10, 20)
            // sized 300 by 200 sends offsets 10, 20 and size 300, 200.
            uCropActivity2.setResult(-1, new Intent().putExtra("com.gsmobile.applock.OutputPath", str).putExtra("com.gsmobile.applock.CropAspectRatio", targetAspectRatio).putExtra("com.gsmobile.applock.ImageWidth", i3).putExtra("com.gsmobile.applock.ImageHeight", i4).putExtra("com.gsmobile.applock.OffsetX", i).putExtra("com.gsmobile.applock.OffsetY", i2));
        }
        ViewBinding viewBinding = this.activity.binding;
        // A null binding throws here, in which case the progress bar is not hidden and finish is
        // not reached.
        Intrinsics.checkNotNull(viewBinding);
        ContentLoadingProgressBar contentLoadingProgressBar = ((ActivityUCropBinding) viewBinding).progressLoading;
        Intrinsics.checkNotNullExpressionValue(contentLoadingProgressBar, "binding.progressLoading");
        ViewUtils.hide(contentLoadingProgressBar);
        this.activity.finish();
    }

    @Override
    public final void onCropFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "t");
        UCropActivity uCropActivity = this.activity;
        Bitmap.CompressFormat compressFormat = UCropActivity.COMPRESS_FORMAT;
        ViewBinding viewBinding = uCropActivity.binding;
        Intrinsics.checkNotNull(viewBinding);
        ContentLoadingProgressBar contentLoadingProgressBar = ((ActivityUCropBinding) viewBinding).progressLoading;
        Intrinsics.checkNotNullExpressionValue(contentLoadingProgressBar, "binding.progressLoading");
        ViewUtils.hide(contentLoadingProgressBar);
        this.activity.finish();
    }
}
