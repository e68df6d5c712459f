/*
 * Draws a collage by painting each placement's bitmap through its own matrix on top of the view's
 * normal drawing. setFrameCollage rebuilds the placement list from the selected frame's image
 * triples and computes each matrix for the current view size. onSizeChanged recomputes every
 * matrix when the size changes, so placements made before layout still fit once the view is
 * measured. FrameCollagePuzzleData is a separate value holder that compares and hashes all five of
 * its fields.
 */
package com.dorvetor.videoslideshow.videomaker.ui.customview.frame;

import app.collage.FrameCollageSelected;
import app.collage.ImagePlacement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * FrameCollagePuzzleView
 *
 * Custom view class to handle collage
 */
public final class FrameCollagePuzzleView extends View {

  /**
   * Image placements drawn by this view, each holding its bitmap and the matrix used to draw it.
   */
  public final ArrayList pieces = new ArrayList<>();

  /**
   * Delegates with a default style of 0.
   */
  public FrameCollagePuzzleView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FrameCollagePuzzleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Overrides draw rather than onDraw, so the bitmaps are painted after everything super.draw
   * produces, including background and foreground.
   */
  @Override
  public final void draw(Canvas canvas) {
    super.draw(canvas);

    // The raw list is cast while iterating, so any element that is not an ImagePlacement throws
    // ClassCastException here.
    for (ImagePlacement placement : (ArrayList<ImagePlacement>) this.pieces) {
      Bitmap bitmap = placement.bitmap;
      // Placements without a bitmap are skipped.
      if (bitmap != null && canvas != null) {
        canvas.drawBitmap(bitmap, placement.matrix, null);
      }
    }
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    for (ImagePlacement placement : (ArrayList<ImagePlacement>) this.pieces) {
      // Matrices depend on the view size, so each one is recomputed for the new width and height.
      placement.computeMatrix(w, h);
    }
  }

  public final void setFrameCollage(FrameCollageSelected frameCollageSelected) {
    // Clearing first makes each call replace the collage instead of adding to it.
    this.pieces.clear();

    for (Triple<?, ?, ?> item : frameCollageSelected.listImage) {
      // Each triple holds path data, a bitmap and a size, in that order; an element of any other
      // type throws ClassCastException on its cast.
      PathData pathData = (PathData) item.getFirst();
      ImagePlacement placement = new ImagePlacement(
          pathData.imageUrl,
          (Bitmap) item.getSecond(),
          pathData.position,
          frameCollageSelected.parentWidth,
          frameCollageSelected.parentHeight,
          (Size) item.getThird());

      // Before layout getWidth and getHeight may be zero; onSizeChanged recomputes these matrices
      // once the real size is known.
      placement.computeMatrix(getWidth(), getHeight());
      this.pieces.add(placement);
    }

    // Requests a redraw so the new placements appear.
    invalidate();
  }

  /**
   * FrameCollagePuzzleData
   * Holds a list of matrices and a list of display rects used to draw images following a
   * puzzle frame.
   *
   * @property parentWidth Int width of image parent
   * @property parentHeight Int height of image parent
   * @property matrixList List<Matrix> list of matrix
   * @property pathDataList List<PathData>
   * @property bitmapSizeDisplayList List<RectF> display rects of the bitmaps
   */
  public static final class FrameCollagePuzzleData {
    public int parentWidth;
    public int parentHeight;
    public List<Matrix> matrixList;
    public List<PathData> pathDataList;
    public List<RectF> bitmapSizeDisplayList;

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder("FrameCollagePuzzleData(parentWidth=");
      sb.append(this.parentWidth);
      sb.append(", parentHeight=");
      sb.append(this.parentHeight);
      sb.append(", matrixList=");
      sb.append(this.matrixList);
      sb.append(", pathDataList=");
      sb.append(this.pathDataList);
      sb.append(", bitmapSizeDisplayList=");
      sb.append(this.bitmapSizeDisplayList);
      sb.append(')');
      return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      // The instanceof test also rejects null.
      if (!(obj instanceof FrameCollagePuzzleData)) {
        return false;
      }
      FrameCollagePuzzleData other = (FrameCollagePuzzleData) obj;
      if (this.parentWidth != other.parentWidth) {
        return false;
      }
      if (this.parentHeight != other.parentHeight) {
        return false;
      }
      // Intrinsics.areEqual compares with equals and treats two nulls as equal.
      if (!Intrinsics.areEqual(this.matrixList, other.matrixList)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.pathDataList, other.pathDataList)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.bitmapSizeDisplayList, other.bitmapSizeDisplayList)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // Combines the fields with the usual multiplier 31; the lists must be non-null here, since
      // hashCode is called on them directly.
      int result = this.parentWidth;
      result = result * 31 + this.parentHeight;
      result = result * 31 + this.matrixList.hashCode();
      result = result * 31 + this.pathDataList.hashCode();
      result = result * 31 + this.bitmapSizeDisplayList.hashCode();
      return result;
    }

    /**
     * Keeps the list references it is given, so later changes to those lists show through this
     * object.
     */
    public FrameCollagePuzzleData(int parentWidth, int parentHeight, List<Matrix> matrixList,
                                  List<PathData> pathDataList, List<RectF> bitmapSizeDisplayList) {
      this.parentWidth = parentWidth;
      this.parentHeight = parentHeight;
      this.matrixList = matrixList;
      this.pathDataList = pathDataList;
      this.bitmapSizeDisplayList = bitmapSizeDisplayList;
    }
  }

}
