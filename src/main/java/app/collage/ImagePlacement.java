/*
 * Places a bitmap inside a canvas. computeMatrix scales it to the canvas relative to a target
 * size, then translates it to one of eight named anchor positions, offset by the margin. The
 * result lives in the matrix field, which each completed call resets and rebuilds. It must
 * therefore be called again whenever the canvas size, bitmap, size or position changes.
 */
package app.collage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePlacement {

    public String label;

    public Bitmap bitmap;

    public String position;

    public int targetWidth;

    public int targetHeight;

    /**
     * The reference size of the image; computeMatrix does nothing while this is null or has a zero
     * side.
     */
    public Size size;

    /**
     * Margins in target-size units; computeMatrix multiplies each side by the same fit scale as
     * the image.
     */
    public final RectF margin;

    public final Matrix matrix;

    public ImagePlacement(String label, Bitmap bitmap, String position, int targetWidth, int targetHeight, Size size) {
        this.label = label;
        this.bitmap = bitmap;
        this.position = position;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.size = size;
        matrix = new Matrix();
        margin = new RectF();
    }

    /**
     * i and i2 are the canvas width and height. The method returns without touching the matrix
     * when any target or canvas side is zero, so the previous matrix stays in place.
     */
    public final void computeMatrix(int i, int i2) {
        int width;
        Size size;
        if (this.targetWidth == 0 || this.targetHeight == 0 || i == 0 || i2 == 0 || (size = this.size) == null) {
            return;
        }
        int i3 = 0;
        int width2 = size != null ? size.getWidth() : 0;
        Size size2 = this.size;
        if (size2 != null) {
            i3 = size2.getHeight();
        }
        if (width2 == 0 || i3 == 0) {
            return;
        }
        float f3 = i;
        float f4 = f3 / this.targetWidth;
        float f5 = i2;
        float f6 = f5 / this.targetHeight;
        // The fit scale is the smaller of the two axis ratios, so the whole target fits. Example:
        // a canvas of 1000 by 800 and a target of 2000 by 2000 give 0.5 and 0.4, so 0.4 is used.
        if (f4 > f6) {
            f4 = f6;
        }
        float f7 = width2;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            width = bitmap.getWidth();
        } else {
            width = width2;
        }
        // Maps the bitmap's pixel width onto the width of size. For example, a size width of 400
        // over a bitmap 200 pixels wide gives 2, and with no bitmap the ratio is 1.
        float f8 = f7 / width;
        this.matrix.reset();
        this.matrix.postScale(f8, f8);
        this.matrix.postScale(f4, f4);
        Bitmap bitmap2 = this.bitmap;
        Matrix matrix = this.matrix;
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        // Bounds of the bitmap once mapped through the matrix
        RectF bounds;
        // Maps the corners (0,0) and (width,height) through the affine part of the matrix. Since
        // only scales have been applied so far, this yields the scaled bitmap size. Continuing the
        // example, a 200 by 100 bitmap scaled by 2 and then by 0.4 spans 160 by 80.
        if (bitmap2 != null) {
            float[] fArr = new float[9];
            matrix.getValues(fArr);
            bounds = new RectF();
            bounds.left = (fArr[1] * 0.0f) + (fArr[0] * 0.0f) + fArr[2];
            bounds.top = (fArr[4] * 0.0f) + (fArr[3] * 0.0f) + fArr[5];
            bounds.right = (fArr[1] * bitmap2.getHeight()) + (fArr[0] * bitmap2.getWidth()) + fArr[2];
            bounds.bottom = (fArr[4] * bitmap2.getHeight()) + (fArr[3] * bitmap2.getWidth()) + fArr[5];
        } else {
            bounds = new RectF();
        }
        String str = this.position;
        if (str != null) {
            // Each case adds one translation and returns. A null or unknown position leaves the
            // image at the top-left with no margin. Example for right-bottom with a right margin
            // of 50: x becomes 1000 - 160 - 50*0.4 = 820.
            switch (str) {
                case "POSITION_RIGHT_BOTTOM":
                    this.matrix.postTranslate((f3 - bounds.width()) - (this.margin.right * f4), (f5 - bounds.height()) - (this.margin.bottom * f4));
                    return;
                case "POSITION_LEFT_TOP": {
                    Matrix matrix2 = this.matrix;
                    RectF rectF = this.margin;
                    matrix2.postTranslate(rectF.left * f4, rectF.top * f4);
                    return;
                }
                case "POSITION_CENTER_RIGHT":
                    this.matrix.postTranslate((f3 - bounds.width()) - (this.margin.right * f4), (f5 - bounds.height()) / 2.0f);
                    return;
                case "POSITION_RIGHT_TOP": {
                    Matrix matrix3 = this.matrix;
                    float f9 = f3 - bounds.width();
                    RectF rectF2 = this.margin;
                    matrix3.postTranslate(f9 - (rectF2.right * f4), rectF2.top * f4);
                    return;
                }
                case "POSITION_CENTER_TOP":
                    this.matrix.postTranslate((f3 - bounds.width()) / 2.0f, this.margin.top * f4);
                    return;
                case "POSITION_LEFT_BOTTOM":
                    this.matrix.postTranslate(this.margin.left * f4, (f5 - bounds.height()) - (this.margin.bottom * f4));
                    return;
                case "POSITION_CENTER_BOTTOM":
                    this.matrix.postTranslate((f3 - bounds.width()) / 2.0f, (f5 - bounds.height()) - (this.margin.bottom * f4));
                    return;
                case "POSITION_CENTER_LEFT":
                    this.matrix.postTranslate(this.margin.left * f4, (f5 - bounds.height()) / 2.0f);
                    return;
                default:
                    return;
            }
        }
    }
}
