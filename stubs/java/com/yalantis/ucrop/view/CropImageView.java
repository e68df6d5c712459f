/*
 * Stand-in for uCrop's CropImageView (uCrop is not served): shows the image under a crop rectangle
 * of the target aspect ratio (0 = the image's own ratio), moves, scales and rotates it with its
 * matrix, and crops for real: the part of the bitmap under the rectangle is drawn at the bitmap's
 * own resolution and written to the output path.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;

public class CropImageView extends AppCompatImageView {
    public final RectF mCropRect = new RectF();
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;
    private String outputPath;
    private float targetAspectRatio;
    private float minScale = 1F;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Decodes the input file (at most 2048 px on its longer side) and keeps the output path. */
    public void setImageUri(String inputPath, String outputPath) {
        this.outputPath = outputPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputPath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(inputPath, options);
        setImageBitmap(bitmap);
        resetImage();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            resetImage();
        }
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        resetImage();
    }

    /** Crop rectangle centred in the view; the image fills it, unrotated. */
    private void resetImage() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || width <= 0 || height <= 0) {
            return;
        }
        float ratio = targetAspectRatio > 0 ? targetAspectRatio : (float) bitmap.getWidth() / bitmap.getHeight();
        float cropWidth = width;
        float cropHeight = width / ratio;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * ratio;
        }
        float left = getPaddingLeft() + (width - cropWidth) / 2F;
        float top = getPaddingTop() + (height - cropHeight) / 2F;
        mCropRect.set(left, top, left + cropWidth, top + cropHeight);
        imageMatrix.reset();
        minScale = Math.max(cropWidth / bitmap.getWidth(), cropHeight / bitmap.getHeight());
        imageMatrix.postScale(minScale, minScale);
        imageMatrix.postTranslate(mCropRect.centerX() - bitmap.getWidth() * minScale / 2F,
                mCropRect.centerY() - bitmap.getHeight() * minScale / 2F);
        setImageMatrix(imageMatrix);
    }

    private float getMatrixValue(int index) {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[index];
    }

    public float getCurrentScale() {
        return (float) Math.hypot(getMatrixValue(Matrix.MSCALE_X), getMatrixValue(Matrix.MSKEW_Y));
    }

    public float getCurrentAngle() {
        return (float) -Math.toDegrees(Math.atan2(getMatrixValue(Matrix.MSKEW_X), getMatrixValue(Matrix.MSCALE_X)));
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return minScale * 10F;
    }

    public void postTranslate(float dx, float dy) {
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    public void postScale(float deltaScale, float px, float py) {
        imageMatrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(imageMatrix);
    }

    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= getMaxScale()) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    public void postRotate(float deltaAngle) {
        imageMatrix.postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
        setImageMatrix(imageMatrix);
    }

    /** Nothing animates in this stand-in. */
    public void cancelAllAnimations() {
    }

    /**
     * Scales the image up about the crop centre until, at its angle, it covers the crop rectangle,
     * and moves it back over the rectangle when it no longer covers the centre.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        if (bitmap == null || mCropRect.isEmpty()) {
            return;
        }
        double angle = Math.toRadians(getCurrentAngle());
        float cos = (float) Math.abs(Math.cos(angle));
        float sin = (float) Math.abs(Math.sin(angle));
        float needed = Math.max((mCropRect.width() * cos + mCropRect.height() * sin) / bitmap.getWidth(),
                (mCropRect.width() * sin + mCropRect.height() * cos) / bitmap.getHeight());
        float scale = getCurrentScale();
        if (scale < needed) {
            postScale(needed / scale, mCropRect.centerX(), mCropRect.centerY());
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        float[] center = {mCropRect.centerX(), mCropRect.centerY()};
        inverse.mapPoints(center);
        float cx = Math.max(0, Math.min(bitmap.getWidth(), center[0]));
        float cy = Math.max(0, Math.min(bitmap.getHeight(), center[1]));
        if (cx != center[0] || cy != center[1]) {
            float[] image = {bitmap.getWidth() / 2F, bitmap.getHeight() / 2F};
            imageMatrix.mapPoints(image);
            postTranslate(mCropRect.centerX() - image[0], mCropRect.centerY() - image[1]);
        }
    }

    /**
     * Draws the part of the image under the crop rectangle at the image's resolution and writes it
     * to the output path; the callback gets the path, the offset of the crop in the image and its
     * size.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try {
            float scale = getCurrentScale();
            int width = Math.round(mCropRect.width() / scale);
            int height = Math.round(mCropRect.height() / scale);
            Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(cropped);
            canvas.scale(1F / scale, 1F / scale);
            canvas.translate(-mCropRect.left, -mCropRect.top);
            canvas.drawBitmap(bitmap, imageMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            Matrix inverse = new Matrix();
            imageMatrix.invert(inverse);
            float[] corner = {mCropRect.left, mCropRect.top};
            inverse.mapPoints(corner);
            try (FileOutputStream out = new FileOutputStream(outputPath)) {
                cropped.compress(format, quality, out);
            }
            cropped.recycle();
            callback.onBitmapCropped(outputPath, Math.round(corner[0]), Math.round(corner[1]), width, height);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
