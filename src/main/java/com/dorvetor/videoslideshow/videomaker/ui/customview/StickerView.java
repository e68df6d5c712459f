/*
 * Draws one bitmap sticker through a shared Matrix and lets the user drag it, scale and rotate it
 * from a corner icon, delete it, flip it or edit it through the other corner icons. onDraw maps
 * the bitmap's four corners through the matrix, draws the bitmap, and rebuilds the border path and
 * the hit regions. onTouchEvent then tests touches against those regions, so hit testing always
 * uses the last drawn frame. Gestures post changes onto the matrix, after which keepInBounds and
 * constrainMatrix pull the sticker back toward the area set by setViewSize. An OperationListener
 * hears about delete, edit and change requests.
 */
package com.dorvetor.videoslideshow.videomaker.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import com.dorvetor.videoslideshow.videomaker.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * All geometry lives in matrix. mWidth and mHeight are the clamping area; they stay zero until
 * setViewSize, keepInBounds or their setters run, and constrainMatrix does nothing while mHeight
 * is zero.
 */
public final class StickerView extends AppCompatImageView {
    public static final int DEFAULT_STATE = 0;
    /**
     * Sticker image, null until setBitmap or showBitmap gets a non-null bitmap; constrainMatrix
     * requires it once mHeight is nonzero.
     */
    public Bitmap bitmap;
    /**
     * When true, onDraw draws through mModeMatrix, a mirrored copy of matrix, and
     * getMatrixForExport returns that copy.
     */
    public boolean flipped;
    public final Lazy flipIconLazy;
    public boolean inEdit;
    /**
     * Screen-space pointer position from the previous event, used for drag deltas.
     */
    public float lastRawX;
    public float lastRawY;
    /**
     * Distance from the pivot to the pointer at the last scale step; each move scales by the ratio
     * of the new distance to this one.
     */
    public float mDiagonalLength;
    public float mHeight;
    /**
     * Maps bitmap pixels to view coordinates; drawing, hit regions and export all derive from it.
     */
    public final Matrix matrix;
    /**
     * Pivot for scale and rotation, set when a touch goes down on the scale icon.
     */
    public float mMidPointX;
    public float mMidPointY;
    /**
     * Scratch array shared by all matrix getters, so each getter call overwrites what the previous
     * one read; getStickerMatrix hands out this same array.
     */
    public final float[] mArrayOfFloat = new float[9];
    /**
     * Mirrored drawing matrix, rebuilt from matrix in each onDraw while flipped.
     */
    public final Matrix mModeMatrix = new Matrix();
    public final Paint borderPaint;
    public float borderWidth;
    public float density = 1.0f;
    public final Lazy editIconLazy;
    public boolean moving;
    public OperationListener operationListener;
    /**
     * Hit areas are written by onDraw and read by onTouchEvent; the icon regions are refreshed
     * only while inEdit, so they keep their old values otherwise.
     */
    public final Region scaleIconRegion;
    public float mWidth;
    /**
     * Pointer angle around the pivot at the previous move; each move rotates by the difference
     * from it.
     */
    public float mLastDegrees;
    public boolean rotating;
    public Path borderPath;
    public final Region borderRegion;
    /**
     * Half the side of each square icon: 12 times the display density, e.g. 24 px at density 2.
     */
    public float iconRadius;
    public final Region deleteIconRegion;
    public final Lazy deleteIconLazy;
    public final Lazy scaleIconLazy;
    public final Region editIconRegion;
    /**
     * Gates drawing of the top-left edit icon and refreshing of its region; the constructor sets
     * it to true.
     */
    public boolean editEnabled;
    public final Region flipIconRegion;

    /**
     * Callbacks are invoked from onTouchEvent, and only when a listener has been set.
     */
    public interface OperationListener {
        void onDelete();

        void onEdit();

        /**
         * Raised on a touch-down inside the border, or on a touch-down on the delete area outside
         * edit mode.
         */
        void onStickerChanged(StickerView stickerView);
    }

    /**
     * Reads element 0 of the nine matrix values; the sibling getters read indices 4, 1, 3, 2 and 5
     * the same way, each refilling mArrayOfFloat.
     */
    private final float getMatrixScaleX() {
        this.matrix.getValues(this.mArrayOfFloat);
        return this.mArrayOfFloat[0];
    }

    private final float getMatrixScaleY() {
        this.matrix.getValues(this.mArrayOfFloat);
        return this.mArrayOfFloat[4];
    }

    private final float getMatrixSkewX() {
        this.matrix.getValues(this.mArrayOfFloat);
        return this.mArrayOfFloat[1];
    }

    private final float getMatrixSkewY() {
        this.matrix.getValues(this.mArrayOfFloat);
        return this.mArrayOfFloat[3];
    }

    private final float getMatrixTranslateX() {
        this.matrix.getValues(this.mArrayOfFloat);
        return this.mArrayOfFloat[2];
    }

    private final float getMatrixTranslateY() {
        this.matrix.getValues(this.mArrayOfFloat);
        return this.mArrayOfFloat[5];
    }

    /**
     * Angle in whole degrees from atan2(skewX, scaleX); e.g. skewX 1 and scaleX 1 give 45.
     */
    private final int getRotationValue() {
        return MathKt.roundToInt(Math.atan2((double) getMatrixSkewX(), (double) getMatrixScaleX()) * 57.29577951308232d);
    }

    /**
     * Sets the bitmap and enters edit mode. With animate set and a horizontal scale above 1.5, the
     * matrix is first reset, e.g. scale 2 at (40,60) becomes scale 1 at (100,100) with no skew. A
     * null bitmap changes nothing.
     */
    public final void showBitmap(Bitmap newBitmap, boolean animate) {
        if (newBitmap != null) {
            if (animate && getMatrixScaleX() > 1.5f) {
                float[] fArr = this.mArrayOfFloat;
                fArr[1] = 0.0f;
                fArr[3] = 0.0f;
                fArr[2] = 100.0f;
                fArr[5] = 100.0f;
                fArr[0] = 1.0f;
                fArr[4] = 1.0f;
                // Indices 6 to 8 still hold the values that getMatrixScaleX just read, so only the
                // affine part is replaced.
                this.matrix.setValues(fArr);
            }
            this.bitmap = newBitmap;
            setInEdit(true);
            requestLayout();
            Log.e("dev1212", "getMatrixScaleX: " + getMatrixScaleX());
            Log.e("dev1212", "width : " + newBitmap.getWidth() + " --- height = " + newBitmap.getHeight());
            Log.e("dev1212", "mArrayOfFloat : " + ArraysKt.asList(this.mArrayOfFloat));
        }
    }

    /**
     * Replaces region with the path's area, clipped to the path's bounds truncated to ints,
     * because Region.setPath keeps only the part inside its clip.
     */
    public final void setRegionFromPath(Region region, Path region2) {
        RectF rectF = new RectF();
        region2.computeBounds(rectF, true);
        region.setPath(region2, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }

    // Clamps the sticker's translation against the view size.
    public final void constrainMatrix() {
        // With no known view height, the method returns before reading the bitmap; otherwise
        // checkNotNull throws if bitmap is null.
        if (mHeight == 0.0f) {
            return;
        }
        float[] values = new float[9];
        this.matrix.getValues(values);
        Bitmap sticker = this.bitmap;
        Intrinsics.checkNotNull(sticker);
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        // Maps the four bitmap corners as x' = values[0]*x + values[1]*y + values[2] and y' =
        // values[3]*x + values[4]*y + values[5]. The zero products are the corners at 0.
        float topLeftX = values[1] * 0.0f + values[0] * 0.0f + values[2];
        float topLeftY = values[4] * 0.0f + values[3] * 0.0f + values[5];
        float topRightX = values[1] * 0.0f + values[0] * width + values[2];
        float topRightY = values[4] * 0.0f + values[3] * width + values[5];
        float bottomLeftX = values[1] * height + values[0] * 0.0f + values[2];
        float bottomLeftY = values[4] * height + values[3] * 0.0f + values[5];
        float bottomRightX = values[1] * height + values[0] * width + values[2];
        float bottomRightY = values[4] * height + values[3] * width + values[5];
        // min and max give the quad's horizontal extent, min2 and max2 its vertical extent.
        float min = Math.min(Math.min(topLeftX, bottomLeftX), Math.min(topRightX, bottomRightX));
        float max = Math.max(Math.max(topLeftX, bottomLeftX), Math.max(topRightX, bottomRightX));
        float min2 = Math.min(Math.min(topLeftY, bottomLeftY), Math.min(topRightY, bottomRightY));
        float max2 = Math.max(Math.max(topLeftY, bottomLeftY), Math.max(topRightY, bottomRightY));
        float scaleX = values[0];
        float skewX = values[1];
        float half = 2;
        // For a 200 px wide bitmap at scale 1 with no skew, limitX is 100.
        float limitX = Math.max(width * scaleX / half, values[3] * width / half);
        float limitY = Math.max(height * skewX / half, values[4] * height / half);
        Log.d("TAG", "limit = " + limitX);
        Log.d("TAG", "limitH = " + limitY);
        // If the whole quad lies left of limitX, the translation is chosen so the rightmost corner
        // lands on limitX. In the 200 px example, tx becomes 100 - 200 = -100, which is not below
        // -limitX, so it stays.
        if (max < limitX) {
            float base = limitX - scaleX * 0.0f;
            float skewOffset = 0.0f * skewX;
            float fromTopLeft = base - skewOffset;
            float fromTopRight = limitX - skewOffset - width * scaleX;
            float fromBottomLeft = base - height * skewX;
            float fromBottomRight = limitX - width * scaleX - height * skewX;
            values[2] = Math.min(Math.min(fromTopLeft, fromTopRight), Math.min(fromBottomLeft, fromBottomRight));
            if (values[2] < -limitX) {
                values[2] = -limitX;
            }
        }
        float right = mWidth - limitX;
        Log.e("TAG", "mWidth = " + mWidth);
        Log.e("TAG", "minX = " + min);
        Log.e("TAG", "right = " + right);
        // If the whole quad lies right of mWidth - limitX, the leftmost corner is placed on that
        // line, and tx is raised to at least it. E.g. mWidth 1000 and limitX 100 give tx 900.
        if (min > right) {
            float base = right - scaleX * 0.0f;
            float skewOffset = 0.0f * skewX;
            float fromTopLeft = base - skewOffset;
            float fromTopRight = right - skewOffset - width * scaleX;
            float fromBottomLeft = base - height * skewX;
            float fromBottomRight = right - scaleX * width - skewX * height;
            values[2] = Math.max(Math.max(fromTopLeft, fromTopRight), Math.max(fromBottomLeft, fromBottomRight));
            if (values[2] < right) {
                values[2] = right;
            }
        }
        Log.d("TAG", "maxY = " + max2);
        Log.d("TAG", "limit = " + limitX);
        // Vertical counterpart: a quad wholly above limitY gets its lowest corner moved onto
        // limitY.
        if (max2 < limitY) {
            float fromTopLeft = limitY - values[3] * 0.0f - values[4] * 0.0f;
            float fromTopRight = limitY - values[3] * width - values[4] * 0.0f;
            float fromBottomLeft = limitY - values[3] * 0.0f - values[4] * height;
            float fromBottomRight = limitY - values[3] * width - values[4] * height;
            values[5] = Math.min(Math.min(fromTopLeft, fromTopRight), Math.min(fromBottomLeft, fromBottomRight));
        }
        float bottom = mHeight - limitY;
        // A quad wholly below mHeight - limitY gets its highest corner moved onto that line.
        if (min2 > bottom) {
            float fromTopLeft = bottom - values[3] * 0.0f - values[4] * 0.0f;
            float fromTopRight = bottom - values[3] * width - values[4] * 0.0f;
            float fromBottomLeft = bottom - values[3] * 0.0f - values[4] * height;
            float fromBottomRight = bottom - values[3] * width - values[4] * height;
            values[5] = Math.max(Math.max(fromTopLeft, fromTopRight), Math.max(fromBottomLeft, fromBottomRight));
        }
        // Only indices 2 and 5 were edited, so scale and skew are written back unchanged.
        this.matrix.setValues(values);
        Log.d("TAG", "mHeight = " + mHeight);
        Log.d("TAG", "limit = " + limitX);
        super.invalidate();
    }

    /**
     * Stores the clamping area used by constrainMatrix, keepInBounds and the scale limit in
     * onTouchEvent.
     */
    public final void setViewSize(int width, int height) {
        mWidth = (float) width;
        mHeight = (float) height;
        super.invalidate();
    }

    /**
     * Records the area, then shifts the sticker so the average of its four mapped corners lies
     * within 0..width and 0..height, moving only the axis that is out. E.g. width 500 and center x
     * 620 post a shift of -120.
     */
    public final void keepInBounds(int width, int height) {
        setViewSize(width, height);
        Bitmap sticker = this.bitmap;
        if (sticker != null) {
            float topLeftX = getMatrixTranslateX();
            float topLeftY = getMatrixTranslateY();
            float topRightX = getMatrixScaleX() * sticker.getWidth() + getMatrixTranslateX();
            float topRightY = getMatrixSkewY() * sticker.getWidth() + getMatrixTranslateY();
            float bottomLeftX = getMatrixSkewX() * sticker.getHeight() + getMatrixTranslateX();
            float bottomLeftY = getMatrixScaleY() * sticker.getHeight() + getMatrixTranslateY();
            // The bottom-right corner is the top-right corner plus the mapped height column:
            // skewX*h added to x, skewY*w re-added to the bottom edge's y.
            float rightEdge = getMatrixScaleX() * sticker.getWidth() + getMatrixTranslateX();
            float bottomRightX = getMatrixSkewX() * sticker.getHeight() + rightEdge;
            float bottomEdge = getMatrixScaleY() * sticker.getHeight() + getMatrixTranslateY();
            float bottomRightY = getMatrixSkewY() * sticker.getWidth() + bottomEdge;
            float centerX = (topLeftX + topRightX + bottomLeftX + bottomRightX) / 4.0f;
            float centerY = (topLeftY + topRightY + bottomLeftY + bottomRightY) / 4.0f;
            Log.d("devlog", "StickerView_logCenter_172: " + centerX + ":" + centerY);
            if (centerX > ((float) width)) {
                this.matrix.postTranslate(((float) width) - centerX, 0.0f);
            }
            if (centerX < 0.0f) {
                this.matrix.postTranslate(((float) 0) - centerX, 0.0f);
            }
            if (centerY > ((float) height)) {
                this.matrix.postTranslate(0.0f, ((float) height) - centerY);
            }
            if (centerY < 0.0f) {
                this.matrix.postTranslate(0.0f, ((float) 0) - centerY);
            }
        }
    }

    /**
     * Returns a new nine-value array of the matrix being drawn: mModeMatrix while flipped, holding
     * whatever onDraw last built, otherwise matrix.
     */
    public final float[] getMatrixForExport() {
        float[] fArr = new float[9];
        if (this.flipped) {
            this.mModeMatrix.getValues(fArr);
        } else {
            this.matrix.getValues(fArr);
        }
        return fArr;
    }

    /**
     * Returns the shared scratch array, not a copy, so any later getter call changes its contents.
     */
    public final float[] getStickerMatrix() {
        this.matrix.getValues(this.mArrayOfFloat);
        return this.mArrayOfFloat;
    }

    /**
     * Each icon bitmap is created on first access through LoadIcon and then reused.
     */
    private final Bitmap getMScaleBitmap() {
        return (Bitmap) this.scaleIconLazy.getValue();
    }

    private final Bitmap getMDeleteBitmap() {
        return (Bitmap) this.deleteIconLazy.getValue();
    }

    private final Bitmap getMFlipBitmap() {
        return (Bitmap) this.flipIconLazy.getValue();
    }

    private final Bitmap getMEditTextBitmap() {
        return (Bitmap) this.editIconLazy.getValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Bitmap sticker = this.bitmap;
        // While bitmap is null, nothing is drawn and no regions are refreshed.
        if (sticker != null) {
            float topLeftX = getMatrixTranslateX();
            float topLeftY = getMatrixTranslateY();
            float topRightX = getMatrixScaleX() * sticker.getWidth() + getMatrixTranslateX();
            float topRightY = getMatrixSkewY() * sticker.getWidth() + getMatrixTranslateY();
            float bottomLeftX = getMatrixSkewX() * sticker.getHeight() + getMatrixTranslateX();
            float bottomLeftY = getMatrixScaleY() * sticker.getHeight() + getMatrixTranslateY();
            float rightEdge = getMatrixScaleX() * sticker.getWidth() + getMatrixTranslateX();
            float bottomRightX = getMatrixSkewX() * sticker.getHeight() + rightEdge;
            float bottomEdge = getMatrixScaleY() * sticker.getHeight() + getMatrixTranslateY();
            float bottomRightY = getMatrixSkewY() * sticker.getWidth() + bottomEdge;
            // Copies matrix, mirrors it horizontally about the quad's center, then rotates about
            // that center by twice the bottom edge's angle, normalised to 0..360. E.g. a bottom
            // edge at 30° adds a 60° turn after mirroring.
            if (this.flipped) {
                this.mModeMatrix.set(this.matrix);
                float centerX = (topLeftX + topRightX + bottomLeftX + bottomRightX) / 4.0f;
                float centerY = (topLeftY + topRightY + bottomLeftY + bottomRightY) / 4.0f;
                this.mModeMatrix.postScale(-1.0f, 1.0f, centerX, centerY);
                float degrees = (float) Math.toDegrees(Math.atan2((double) (bottomRightY - bottomLeftY), (double) (bottomRightX - bottomLeftX)));
                if (degrees < 0.0f) {
                    degrees += 360.0f;
                }
                this.mModeMatrix.postRotate(degrees * 2.0f, centerX, centerY);
                canvas.drawBitmap(sticker, this.mModeMatrix, (Paint) null);
            } else {
                canvas.drawBitmap(sticker, this.matrix, (Paint) null);
            }
            // The border follows the corners of matrix, not mModeMatrix, so flipping does not move
            // the border or the hit areas.
            Path path = this.borderPath;
            path.reset();
            path.moveTo(topLeftX, topLeftY);
            path.lineTo(topRightX, topRightY);
            path.lineTo(bottomRightX, bottomRightY);
            path.lineTo(bottomLeftX, bottomLeftY);
            path.lineTo(topLeftX, topLeftY);
            path.close();
            setRegionFromPath(this.borderRegion, this.borderPath);
            if (this.inEdit) {
                canvas.save();
                canvas.drawPath(this.borderPath, this.borderPaint);
                canvas.restore();
                // Each icon is a square of side 2*iconRadius centred on a corner: scale at
                // bottom-right, delete at top-right, flip at bottom-left, edit at top-left. The
                // same square serves as the hit region and the icon's destination rectangle.
                float sizeFactor = 2;
                Path path3 = new Path();
                path3.addRect(0.0f, 0.0f, this.iconRadius * sizeFactor, this.iconRadius * sizeFactor, Path.Direction.CCW);
                path3.offset(bottomRightX - this.iconRadius, bottomRightY - this.iconRadius);
                setRegionFromPath(this.scaleIconRegion, path3);
                RectF rectF = new RectF(bottomRightX - this.iconRadius, bottomRightY - this.iconRadius, bottomRightX + this.iconRadius, bottomRightY + this.iconRadius);
                canvas.drawBitmap(getMScaleBitmap(), null, rectF, null);
                Path path5 = new Path();
                path5.addRect(0.0f, 0.0f, this.iconRadius * sizeFactor, this.iconRadius * sizeFactor, Path.Direction.CCW);
                path5.offset(topRightX - this.iconRadius, topRightY - this.iconRadius);
                setRegionFromPath(this.deleteIconRegion, path5);
                RectF rectF3 = new RectF(topRightX - this.iconRadius, topRightY - this.iconRadius, topRightX + this.iconRadius, topRightY + this.iconRadius);
                canvas.drawBitmap(getMDeleteBitmap(), null, rectF3, null);
                Path path7 = new Path();
                path7.addRect(0.0f, 0.0f, this.iconRadius * sizeFactor, this.iconRadius * sizeFactor, Path.Direction.CCW);
                path7.offset(bottomLeftX - this.iconRadius, bottomLeftY - this.iconRadius);
                setRegionFromPath(this.flipIconRegion, path7);
                RectF rectF4 = new RectF(bottomLeftX - this.iconRadius, bottomLeftY - this.iconRadius, bottomLeftX + this.iconRadius, bottomLeftY + this.iconRadius);
                canvas.drawBitmap(getMFlipBitmap(), null, rectF4, null);
                if (this.editEnabled) {
                    Path path9 = new Path();
                    path9.addRect(0.0f, 0.0f, this.iconRadius * sizeFactor, this.iconRadius * sizeFactor, Path.Direction.CCW);
                    path9.offset(topLeftX - this.iconRadius, topLeftY - this.iconRadius);
                    setRegionFromPath(this.editIconRegion, path9);
                    RectF rectF5 = new RectF(topLeftX - this.iconRadius, topLeftY - this.iconRadius, topLeftX + this.iconRadius, topLeftY + this.iconRadius);
                    canvas.drawBitmap(getMEditTextBitmap(), null, rectF5, null);
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean changed = false;
        if (event == null) {
            return false;
        }
        if (!isEnabled()) {
            return false;
        }
        boolean handled = true;
        // Action 0 is ACTION_DOWN; raw coordinates are saved before any region test.
        if (event.getAction() == 0) {
            this.lastRawX = event.getRawX();
            this.lastRawY = event.getRawY();
            // A down on the scale icon returns at once, skipping the listener and constrainMatrix.
            // rotating is armed only in edit mode, but the event is consumed either way.
            if (this.scaleIconRegion.contains((int) event.getX(), (int) event.getY())) {
                if (this.inEdit) {
                    this.rotating = true;
                }
                this.matrix.getValues(new float[9]);
                float translateX = getMatrixTranslateX();
                float translateY = getMatrixTranslateY();
                float x = event.getX();
                float y = event.getY();
                // The pivot is halfway between the translation (top-left corner) and the touch.
                // E.g. translation (100,100) and touch (300,300) give pivot (200,200), a distance
                // of about 141.4 and an angle of 45°.
                this.mMidPointX = (translateX + x) / 2.0f;
                this.mMidPointY = (translateY + y) / 2.0f;
                this.mDiagonalLength = (float) Math.hypot((double) (x - this.mMidPointX), (double) (y - this.mMidPointY));
                this.mLastDegrees = (float) Math.toDegrees((float) Math.atan2((double) (y - this.mMidPointY), (double) (x - this.mMidPointX)));
                return true;
            }
            if (this.deleteIconRegion.contains((int) event.getX(), (int) event.getY())) {
                if (this.inEdit) {
                    OperationListener listener = this.operationListener;
                    if (listener != null) {
                        listener.onDelete();
                    }
                } else {
                    // Outside edit mode, a tap on the delete area only reports a change.
                    changed = true;
                }
            } else if (this.flipIconRegion.contains((int) event.getX(), (int) event.getY())) {
                if (this.inEdit) {
                    // Only the state toggles here; the mirrored matrix is built in the next
                    // onDraw.
                    this.flipped = !this.flipped;
                    invalidate();
                }
            } else if (this.editIconRegion.contains((int) event.getX(), (int) event.getY())) {
                if (this.inEdit) {
                    OperationListener listener = this.operationListener;
                    if (listener != null) {
                        listener.onEdit();
                    }
                }
            } else if (!this.borderRegion.contains((int) event.getX(), (int) event.getY())) {
                handled = false;
            } else {
                this.moving = true;
                changed = true;
            }
        } else if (event.getAction() == 2) {
            if (this.rotating) {
                float x = event.getX();
                float y = event.getY();
                // Scaling stops once the pointer is farther from the pivot than half the area's
                // diagonal, e.g. 500 for a 600x800 area, while rotation still follows.
                float maxLength = 0.5f * ((float) Math.hypot((double) this.mWidth, (double) this.mHeight));
                float diagonalLength = (float) Math.hypot((double) (x - this.mMidPointX), (double) (y - this.mMidPointY));
                if (diagonalLength <= maxLength) {
                    // The scale is the ratio of the new distance to the old, e.g. 212.1 over 141.4
                    // gives 1.5. Storing the new distance makes successive steps multiply to the
                    // overall ratio.
                    float scale = diagonalLength / this.mDiagonalLength;
                    this.matrix.postScale(scale, scale, this.mMidPointX, this.mMidPointY);
                    this.mDiagonalLength = diagonalLength;
                }
                float degrees = (float) Math.toDegrees((float) Math.atan2((double) (y - this.mMidPointY), (double) (x - this.mMidPointX)));
                // Rotation is incremental about the pivot. When atan2 wraps at ±180°, e.g. from
                // 179 to -179, the difference of -358 turns the same as +2.
                float degreeDiff = degrees - this.mLastDegrees;
                this.matrix.postRotate(degreeDiff, this.mMidPointX, this.mMidPointY);
                this.mLastDegrees = degrees;
                this.matrix.getValues(this.mArrayOfFloat);
                Log.e("dev232323", "rotate1: " + getRotationValue());
                super.invalidate();
            } else if (this.moving) {
                // Drags use raw screen deltas, e.g. raw x moving from 300 to 320 shifts the
                // sticker 20 px right. keepInBounds then pulls its center back inside the area.
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                this.matrix.postTranslate(rawX - this.lastRawX, rawY - this.lastRawY);
                this.lastRawX = rawX;
                this.lastRawY = rawY;
                Log.e("dev1212", "motionView x = : " + getMatrixTranslateX() + " --- y = " + getMatrixTranslateY());
                keepInBounds((int) this.mWidth, (int) this.mHeight);
                super.invalidate();
            }
        } else if (event.getAction() == 1) {
            // Action 1 is ACTION_UP, which ends both gestures.
            this.rotating = false;
            this.moving = false;
        }
        // Only the down cases that set changed report here; moves never call onStickerChanged.
        if (changed) {
            OperationListener listener = this.operationListener;
            if (listener != null) {
                listener.onStickerChanged(this);
            }
        }
        // Every event that gets this far, including moves, ups and unmatched downs, ends with a
        // clamp of the translation.
        constrainMatrix();
        return handled;
    }

    /**
     * Builds the matrix, regions and lazy icons, then scales borderWidth and iconRadius by display
     * density. The border is a dashed stroke whose dashes and gaps are each 5 times the density.
     */
    public StickerView(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "context");
        boolean editable = true;
        this.matrix = new Matrix();
        Paint linePaint = new Paint();
        Paint iconPaint = new Paint();
        Paint paint = new Paint();
        this.borderPaint = paint;
        this.borderWidth = 1.0f;
        this.density = 1.0f;
        this.iconRadius = 12.0f;
        Paint fillPaint = new Paint();
        this.scaleIconRegion = new Region();
        this.deleteIconRegion = new Region();
        this.flipIconRegion = new Region();
        this.editIconRegion = new Region();
        this.borderRegion = new Region();
        this.borderPath = new Path();
        this.scaleIconLazy = LazyKt.lazy(new LoadIcon(context, R.drawable.ic_sticker_scale));
        this.deleteIconLazy = LazyKt.lazy(new LoadIcon(context, R.drawable.ic_sticker_delete));
        this.flipIconLazy = LazyKt.lazy(new LoadIcon(context, R.drawable.ic_sticker_flip));
        this.editIconLazy = LazyKt.lazy(new LoadIcon(context, R.drawable.ic_sticker_edit));
        new FrameLayout.LayoutParams(-1, -1);
        this.density = context.getResources().getDisplayMetrics().density;
        this.borderWidth *= this.density;
        this.iconRadius *= this.density;
        linePaint.setAntiAlias(true);
        linePaint.setColor(-16777216);
        iconPaint.setAntiAlias(true);
        iconPaint.setColor(-16776961);
        paint.setColor(-1);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        float f11 = this.density;
        paint.setPathEffect(new DashPathEffect(new float[]{5.0f * f11, 5.0f * f11}, 0.0f));
        paint.setStrokeWidth(this.borderWidth);
        fillPaint.setColor(-16711936);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        this.editEnabled = editable;
    }

    /**
     * Shows or hides the dashed border and corner icons; the icon regions keep their last values
     * while editing is off.
     */
    public final void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        super.invalidate();
    }

    public final void setBitmap(Bitmap newBitmap) {
        // getWidth and getHeight are the view's laid-out size, zero before layout, which makes
        // each offset equal the bitmap size. E.g. a 100 px bitmap in a 600 px view gets x from 100
        // to 500. Edit mode is left as it is.
        if (newBitmap != null) {
            // Offsets come from ranges running from the bitmap size to the view size minus the
            // bitmap size, or are the bitmap size alone when that end is smaller. They are added
            // to the existing translation rather than replacing it.
            IntRange horizontalRange = new IntRange(newBitmap.getWidth(), Math.max(newBitmap.getWidth(), getWidth() - newBitmap.getWidth()));
            Random.Default random = Random.Default;
            int offsetX = RangesKt.random(horizontalRange, random);
            int offsetY = RangesKt.random(new IntRange(newBitmap.getHeight(), Math.max(newBitmap.getHeight(), getHeight() - newBitmap.getHeight())), random);
            this.matrix.postTranslate(offsetX, offsetY);
            this.bitmap = newBitmap;
            requestLayout();
        }
    }

    public final void setOperationListener(OperationListener operationListener) {
        Intrinsics.checkNotNullParameter(operationListener, "operationListener");
        this.operationListener = operationListener;
    }

    /**
     * Copies the values in, so later changes to the argument do not affect the sticker.
     */
    public final void setMatrix(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        float[] values = new float[9];
        matrix.getValues(values);
        this.matrix.setValues(values);
        requestLayout();
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final float getMDiagonalLength() {
        return this.mDiagonalLength;
    }

    public final float getMHeight() {
        return this.mHeight;
    }

    public final float getMLastDegrees() {
        return this.mLastDegrees;
    }

    public final float getMMidPointX() {
        return this.mMidPointX;
    }

    public final float getMMidPointY() {
        return this.mMidPointY;
    }

    public final float getMWidth() {
        return this.mWidth;
    }

    /**
     * Returns the live matrix, so changes through it show after the next redraw.
     */
    public final Matrix getMatrixS() {
        return this.matrix;
    }

    public final void setMDiagonalLength(float mDiagonalLength) {
        this.mDiagonalLength = mDiagonalLength;
    }

    /**
     * Unlike setViewSize, these setters do not invalidate; a zero mHeight turns constrainMatrix
     * off.
     */
    public final void setMHeight(float mHeight) {
        this.mHeight = mHeight;
    }

    public final void setMLastDegrees(float mLastDegrees) {
        this.mLastDegrees = mLastDegrees;
    }

    public final void setMMidPointX(float mMidPointX) {
        this.mMidPointX = mMidPointX;
    }

    public final void setMMidPointY(float mMidPointY) {
        this.mMidPointY = mMidPointY;
    }

    public final void setMWidth(float mWidth) {
        this.mWidth = mWidth;
    }

    /**
     * Loads one corner icon from its drawable the first time the icon is drawn.
     */
    static final class LoadIcon extends Lambda<Bitmap> implements Function0<Bitmap> {
        private final Context context;
        private final int drawableId;

        LoadIcon(Context context, int drawableId) {
            super(0);
            this.context = context;
            this.drawableId = drawableId;
        }

        @Override
        public final Bitmap invoke() {
            android.graphics.drawable.Drawable drawable = ContextCompat.getDrawable(this.context, this.drawableId);
            return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
        }
    }
}
