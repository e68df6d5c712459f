/*
 * Stand-in for uCrop's BitmapCropCallback (uCrop is not served): the outcome of
 * CropImageView.cropAndSaveImage, as the app's UCropResultListener takes it (output file path).
 */
package com.yalantis.ucrop.callback;

public interface BitmapCropCallback {
    void onBitmapCropped(String path, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
